/*
 * Pairs a content string with an image string; both default empty, Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class AccelerateItem(
        var content: String="", var image: String=""
) : Serializable
