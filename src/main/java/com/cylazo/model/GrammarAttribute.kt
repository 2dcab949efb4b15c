package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key leaves it null; value_night sits beside value as
 * a separate field.
 */
data class GrammarAttribute(
        @b("checked") var checked: Boolean? = null,
        @b("showBg") var showBg: Boolean? = null,
        @b("type") var type: String? = null,
        @b("color") var color: String? = null,
        @b("background") var background: String? = null,
        @b("value") var value: String? = null,
        @b("value_night") var value_night: String? = null,
        @b("url") var url: String? = null
) : Serializable
