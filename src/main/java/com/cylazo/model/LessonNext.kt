/*
 * Serializable record read through Gson, pairing a nullable integer type with a nullable list of
 * skip entries.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Both fields start as null and stay null when their JSON keys are absent.
 */
data class LessonNext(
    @SerializedName("type") var type: Int? = null,
    @SerializedName("skip") var skip: ArrayList<LessonNextSkip>? = null
) : Serializable
