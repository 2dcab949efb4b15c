/*
 * Serializable title, icon and action strings, each defaulting to an empty string.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName annotations pin Gson's JSON keys, so renaming a property keeps the same key.
 */
data class FollowUS(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("action")
        var action: String = ""
) : Serializable
