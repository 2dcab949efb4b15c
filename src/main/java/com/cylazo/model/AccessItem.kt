/*
 * Bundles image, title and content strings, each empty by default; Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class AccessItem(
        var image: String="", var title: String="", var content: String=""
): Serializable
