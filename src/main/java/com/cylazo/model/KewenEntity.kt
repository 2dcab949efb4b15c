/*
 * Holds a lesson's id, image and video strings, descriptive text fields and its list of
 * LessonSentence items.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * The sentences list defaults to null, not an empty list, so readers must handle both cases.
 */
data class KewenEntity(
        var id: Int = 0,
        var image: String = "",
        var video: String = "",
        var level: String? = "",
        var title: String? = "",
        var intro: String? = "",
        var scene_label: String? = "",
        var num: String? = "",
        var sentences: ArrayList<LessonSentence>? = null
) : Serializable
