/*
 * Models a detail record as a Serializable data class that groups sentence, grammar and word lists
 * with optional extras.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization also needs each nested element type to be Serializable; num, video,
 * sentence_words, tag and wenda_num default to null.
 */
data class TextBookDetail(
    var id: String="",
    var lid: String="",
    var level: String="",
    var num: String? = null,
    var title: String="",
    var video: String? = null,
    var status: Int = 0,
    var sentences: ArrayList<LessonSentence> = arrayListOf(),
    var grammar: List<LessonEntity> = listOf(),
    var word: List<LessonEntity> = listOf(),
    var sentence_words: LessonWords? = null,
    var tag: MomentTag? = null,
    var wenda_num: Int? = null
):Serializable{}
