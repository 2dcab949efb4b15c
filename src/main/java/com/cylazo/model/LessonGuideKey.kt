package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields default to null, so an absent key or color still deserializes.
 */
data class LessonGuideKey(
        @b("color")
        var color: String? = null,
        @b("key")
        var key: String? = null
)
