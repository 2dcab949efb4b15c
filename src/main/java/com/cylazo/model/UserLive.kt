package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names are bound through the c_2 annotation keys shown.
 */
data class UserLive(
        @c_2("action")
        var action: String? = null,
        @c_2("image")
        var image: String? = null,
        @c_2("name")
        var name: String? = null
): Serializable
