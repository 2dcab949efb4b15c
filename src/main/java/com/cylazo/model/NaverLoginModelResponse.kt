package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Only "id" is non-null; the other fields accept null even though each defaults to an empty
 * string, so callers must still check them.
 */
data class NaverLoginModelResponse(
        @b("email")
        var email: String? = "",
        @b("id")
        var id: String = "",
        @b("name")
        var name: String? = "",
        @b("nickname")
        var nickname: String? = "",
        @b("profile_image")
        var profileImage: String? = ""
) : Serializable
