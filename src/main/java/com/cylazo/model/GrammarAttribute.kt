/*
 * Models one styling attribute parsed by Gson, where @SerializedName ties each property to its
 * JSON key, including the snake_case value_night.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so absent keys stay null and a no-argument constructor exists.
 */
data class GrammarAttribute(
        @SerializedName("checked") var checked: Boolean? = null,
        @SerializedName("showBg") var showBg: Boolean? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("color") var color: String? = null,
        @SerializedName("background") var background: String? = null,
        @SerializedName("value") var value: String? = null,
        @SerializedName("value_night") var value_night: String? = null,
        @SerializedName("url") var url: String? = null
) : Serializable
