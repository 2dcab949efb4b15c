package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * All fields default to null, so consumers must handle a missing content, icon or keys list.
 */
data class VipDetailAiItem (
        @b("content")
        var content: String? = null,

        @b("icon")
        var icon: String? = null,

        @b("keys")
        var keys: ArrayList<VipDetailAiItemKey>? = null

) : Serializable
