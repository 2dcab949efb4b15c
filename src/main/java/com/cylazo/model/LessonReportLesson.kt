/*
 * Carries a lesson's num and level, both nullable yet defaulting to zero when omitted.
 */
package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LessonReportLesson (
        @SerializedName("num")
        var num: Int? = 0,
        @SerializedName("level")
        var level: Int? = 0
): Serializable
