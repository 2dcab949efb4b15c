/*
 * Serializable holder of one non-null url; @SerializedName binds it to the JSON key "url".
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OpenSystemBrowserModel(
        @SerializedName("url")
        var url:String = ""
): Serializable
