package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * "response" and "resultcode" are non-null and default to an empty object and string, so they can
 * be read without null checks.
 */
data class NaverLoginModel(
        @b("message")
        var message: String? = "",
        @b("response")
        var response: NaverLoginModelResponse = NaverLoginModelResponse(),
        @b("resultcode")
        var resultcode: String = ""
) : Serializable
