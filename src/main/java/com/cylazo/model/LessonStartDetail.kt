/*
 * Holds nullable title and content strings, which Gson reads from the same-named JSON keys.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LessonStartDetail(
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("title")
        var title: String? = null
): Serializable
