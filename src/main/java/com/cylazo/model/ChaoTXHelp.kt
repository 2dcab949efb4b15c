/*
 * Mutable title and content pair, serializable, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class ChaoTXHelp(
    var title: String? = null,
    var content: String? = null) : Serializable
