package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * Null defaults let a response lacking jsonData, zip or plan still deserialize.
 */
data class LessonGuideModel (
        @b("jsonData")
        var jsonData: ArrayList<LessonGuide>? = null,
        @b("zip")
        var zip: LessonGuideZip? = null,
        @b("plan")
        var plan: String? = null
)
