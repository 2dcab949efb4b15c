/*
 * Holds two nullable strings whose Gson @SerializedName keys match the property names.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Svg(
        @SerializedName("first")
        var first: String? = null,
        @SerializedName("second")
        var second: String? = null
) : Serializable
