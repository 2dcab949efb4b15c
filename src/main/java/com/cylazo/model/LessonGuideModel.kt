/*
 * Gson-mapped lesson guide bundle: a jsonData list of LessonGuide, a zip record and a plan string.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName

data class LessonGuideModel (
        @SerializedName("jsonData")
        var jsonData: ArrayList<LessonGuide>? = null,
        @SerializedName("zip")
        var zip: LessonGuideZip? = null,
        @SerializedName("plan")
        var plan: String? = null
)
