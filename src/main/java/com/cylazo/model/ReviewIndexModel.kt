package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

data class ReviewIndexModel(
        @b("lesson")
        var lesson: List<ReviewLesson>? = null,
        @b("material")
        var material: List<ReviewMaterial>? = null
):Serializable
