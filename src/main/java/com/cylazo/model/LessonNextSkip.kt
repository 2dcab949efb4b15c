package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Both fields stay null when the key is missing from input.
 */
data class LessonNextSkip(
    @b("type") var type: String? = null,
    @b("title") var title: String? = null
) : Serializable
