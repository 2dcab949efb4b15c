package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Both color and key are nullable strings; a missing value arrives as null, never as an empty
 * default.
 */
data class VipDetailAiItemKey (
        @b("color")
        var color: String? = null,

        @b("key")
        var key: String? = null

) : Serializable
