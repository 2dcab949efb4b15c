package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Field names are bound through the SerializedName annotation keys shown.
 */
data class UserLive(
        @SerializedName("action")
        var action: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("name")
        var name: String? = null
): Serializable
