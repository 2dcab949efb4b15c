/*
 * Gson-mapped pair of a key string and its color, both nullable.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

data class LessonGuideKey(
        @SerializedName("color")
        var color: String? = null,
        @SerializedName("key")
        var key: String? = null
)
