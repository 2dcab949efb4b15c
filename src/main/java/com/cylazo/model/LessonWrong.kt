/*
 * Holds one lesson's fields in a mutable, serializable data class.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only intro lacks a default, so callers must always pass it, even as null; entities defaults to
 * an empty list, not null.
 */
data class LessonWrong(
        var coinx: Double = 0.0,
        var duration: String = "",
        var exp: Double = 0.0,
        var expx: Double = 0.0,
        var intro: String?,
        var id: String? = null,
        var lid: String = "",
        var tips: String? = null,
        var title: String = "",
        var type: String = "",
        var data_ver: String? = null,
        var extras: String? = null,
        var typeLabel: String = "",
        var unid: String = "",
        var knowl_grammar: List<LessonWordGrammarEntity>? = null,
        var knowl_word: List<LessonWordGrammarEntity>? = null,
        var exercise_words: LessonWords? = null,
        var entities: List<LessonEntity> = emptyList()
): Serializable
