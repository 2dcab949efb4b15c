package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializable holder for one toast text; content defaults to empty.
 */
data class ToastMsg(
    @c_2("content")
    var content: String = ""
): Serializable
