/*
 * Gson-mapped lesson guide list entry: image, code, type, title and text, plus nested key and
 * intro item lists.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys or intro_items stay null rather than empty, so callers must null-check them.
 */
data class LessonGuideListItem(
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("keys")
        var keys: List<LessonGuideKey>? = null,
        @SerializedName("intro_items")
        var intro_items: ArrayList<LessonGuideIntroItem>? = null
)
