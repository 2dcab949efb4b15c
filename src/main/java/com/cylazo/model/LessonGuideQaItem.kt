/*
 * Gson-mapped question text paired with a code, both nullable strings.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

data class LessonGuideQaItem(
        @SerializedName("question")
        var question: String? = null,
        @SerializedName("code")
        var code: String? = null
)
