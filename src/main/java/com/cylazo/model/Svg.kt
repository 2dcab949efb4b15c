package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

/**
 * Both fields are nullable and default to null; each annotation value repeats its property name.
 */
data class Svg(
        @b("first")
        var first: String? = null,
        @b("second")
        var second: String? = null
) : Serializable
