package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields default to null, so a missing question or code still parses.
 */
data class LessonGuideQaItem(
        @b("question")
        var question: String? = null,
        @b("code")
        var code: String? = null
)
