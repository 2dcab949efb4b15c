/*
 * Serializable wrapper for one message string, whose JSON key stays fixed as content.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ToastMsg(
    @SerializedName("content")
    var content: String = ""
): Serializable
