/*
 * Serializable profile record whose fields Gson fills from the matching JSON keys.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id is non-null; profileImage is read from the snake_case profile_image key.
 */
data class NaverLoginModelResponse(
        @SerializedName("email")
        var email: String? = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("nickname")
        var nickname: String? = "",
        @SerializedName("profile_image")
        var profileImage: String? = ""
) : Serializable
