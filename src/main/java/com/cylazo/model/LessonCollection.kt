/*
 * Serializable holder for one lesson's nested entities, word groups, grammar items and numeric
 * settings; every property is nullable except id, which defaults to zero.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Java serialization of a populated instance also needs the non-null nested LessonEntity,
 * LessonWords and grammar objects to be serializable.
 */
data class LessonCollection(
    var entities: ArrayList<LessonEntity>? = null,
    var id: Int = 0,
    var intro: String? = null,
    var status: Int? = null,
    var title: String? = null,
    var type: String? = null,
    var study: String? = null,
    var unid: Int? = null,
    var weight: Int? = null,
    var free: Int? = null,
    var unlock: Int? = null,
    var undone: Int? = null,
    var active: Int? = null,
    var words: LessonWords? = null,
    var sentence_words: LessonWords? = null,
    var knowl_grammar: List<LessonWordGrammarEntity>? = null,
    var duration: Int? = null,
    var exp: Double? = null,
    var expx: Double? = null,
    var coin: Double? = null,
    var coinx: Double? = null,
    var lid: Int? = null,
    var tips: String? = null
) : Serializable
