package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * The list fields default to null rather than empty, so callers must treat null and an empty list
 * alike.
 */
data class LessonGuideListItem(
        @b("image")
        var image: String? = null,
        @b("code")
        var code: String? = null,
        @b("type")
        var type: String? = null,
        @b("title")
        var title: String? = null,
        @b("text")
        var text: String? = null,
        @b("keys")
        var keys: List<LessonGuideKey>? = null,
        @b("intro_items")
        var intro_items: ArrayList<LessonGuideIntroItem>? = null
)
