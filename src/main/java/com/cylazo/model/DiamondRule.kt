/*
 * Serializable pair of nullable strings, title and content, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class DiamondRule(
    var title: String? = null,
    var content: String? = null
) : Serializable
