package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Annotation supplies the serialized key "color"; an absent value stays an empty string.
 */
data class ColorModel(
    @b("color")
    var color: String = ""
): Serializable
