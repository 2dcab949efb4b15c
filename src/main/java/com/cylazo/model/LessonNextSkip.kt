/*
 * Serializable skip entry read through Gson, holding a nullable type and title.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here type is a String, unlike the Int type in LessonNext.
 */
data class LessonNextSkip(
    @SerializedName("type") var type: String? = null,
    @SerializedName("title") var title: String? = null
) : Serializable
