/*
 * Holds one lesson's sentence list, id, status, title, image and video strings, optional help and
 * a KewenEntity, as a serializable record.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field has a default, so a no-argument call yields an empty lesson whose help is null.
 */
data class LessonKewenEntity (
        var sentences: List<LessonSentence> = listOf<LessonSentence>(),
        var id: Int = 0,
        var status: Int = 0,
        var title: String = "",
        var image: String = "",
        var video: String = "",
        var help: LessonHelp?=null,
        var kewen: KewenEntity= KewenEntity()

): Serializable
