/*
 * Holds one VIP detail action's name, title, icon and colour, with Gson mapping each field from
 * the same-named JSON key.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class VipDetailAction(
        @SerializedName("action")
        var action: String? = null,
        @SerializedName("color")
        var color: String? = null,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("title")
        var title: String? = null
): Serializable
