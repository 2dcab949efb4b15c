/*
 * Maps one JSON entry holding content text, an icon and a list of key entries, each nullable.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipDetailAiItem (
        @SerializedName("content")
        var content: String? = null,

        @SerializedName("icon")
        var icon: String? = null,

        @SerializedName("keys")
        var keys: ArrayList<VipDetailAiItemKey>? = null

) : Serializable
