package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

/**
 * The url field is non-nullable and defaults to an empty string.
 */
data class OpenSystemBrowserModel(
        @b("url")
        var url:String = ""
): Serializable
