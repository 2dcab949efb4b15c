/*
 * Serializable single-string holder; Gson maps it to JSON key color, defaulting to empty.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorModel(
    @SerializedName("color")
    var color: String = ""
): Serializable
