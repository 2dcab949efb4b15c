/*
 * Serializable pair of nullable action and image strings, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class MomentBanner(
    var action: String? = null,
    var image: String? = null
) : Serializable
