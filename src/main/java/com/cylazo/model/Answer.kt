/*
 * Bundles an answer, held as a list of integers, with optional audio, answerAudio, text, pinyin,
 * translation and position.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field has a default, so Answer() builds an empty instance.
 */
data class Answer(
        var answer: List<Int> = emptyList(),
        var audio: String? = null,
        var answerAudio: String? = null,
        var text: String? = null,
        var pinyin: String? = null,
        var translation: String? = null,
        var position: Int? = null
) : Serializable
