/*
 * Serializable container of two nullable lists, each bound by Gson's SerializedName to a fixed
 * JSON key matching its property name.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ReviewIndexModel(
        @SerializedName("lesson")
        var lesson: List<ReviewLesson>? = null,
        @SerializedName("material")
        var material: List<ReviewMaterial>? = null
):Serializable
