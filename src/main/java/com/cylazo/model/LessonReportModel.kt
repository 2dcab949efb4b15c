/*
 * Top-level report response: an integer finished value, the LessonReport body under data, and a
 * StudyNext under next.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LessonReportModel (
        @SerializedName("finished")
        var finished: Int? = null,
        @SerializedName("data")
        var data: LessonReport? = null,
        @SerializedName("next")
        var next: StudyNext? = null
): Serializable
