/*
 * Carries lid, type, level and an optional LessonNextSkip list, each defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class StudyNextData(
        var lid: String? = null,
        var type: String? = null,
        var level: String? = null,
        var skip: ArrayList<LessonNextSkip>? = null
) : Serializable
