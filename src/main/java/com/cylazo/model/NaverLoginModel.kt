/*
 * Serializable wrapper that Gson fills from the message, response and resultcode JSON keys.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The response field is non-null and defaults to a fresh empty NaverLoginModelResponse.
 */
data class NaverLoginModel(
        @SerializedName("message")
        var message: String? = "",
        @SerializedName("response")
        var response: NaverLoginModelResponse = NaverLoginModelResponse(),
        @SerializedName("resultcode")
        var resultcode: String = ""
) : Serializable
