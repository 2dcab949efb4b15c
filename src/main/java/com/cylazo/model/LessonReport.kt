/*
 * Pairs optional lesson details with a list of report items, which Gson reads from the lesson and
 * collection JSON keys.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LessonReport (
        @SerializedName("lesson")
        var lesson: LessonReportLesson? = null,
        @SerializedName("collection")
        var collection: ArrayList<LessonReportItem> = arrayListOf()
): Serializable
