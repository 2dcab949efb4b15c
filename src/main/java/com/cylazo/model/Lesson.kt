/*
 * Holds one lesson's content, rewards and settings as a mutable record that Java serialization can
 * write and read.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every property defaults to null, so Lesson() builds an empty instance and readers must
 * null-check each field. equals, hashCode, copy and toString cover all constructor properties;
 * since they are var, changing one after storing the object in a hash-based collection changes its
 * hash, and copy shares the same lists. Serializing writes nested objects too, failing with
 * NotSerializableException if a non-null field holds a non-Serializable type.
 */
data class Lesson(var strategy: Int? = null, var collections: ArrayList<LessonCollection>? = null,
                  var entities: List<LessonEntity>? = null,
                  var word_entities: ArrayList<LessonEntity>? = null, var grammar_entities: ArrayList<LessonEntity>? = null,
                  var kewen_entities: ArrayList<LessonEntity>? = null, var words: ArrayList<LessonWordGrammarEntity>? = null,
                  var interfere_words: ArrayList<LessonWordGrammarEntity>? = null,
                  var character_writing: ArrayList<CharacterWriting>? = null, var exp_params: ExpParams? = null,
                  var knowl_grammar: List<LessonWordGrammarEntity>? = null, var knowl_word: List<LessonWordGrammarEntity>? = null,
                  var exercise_words: LessonWords? = null, var sentence_words: LessonWords? = null,
                  var sentence_grammar: LessonGrammar? = null, var exercise_knows: LessonExerciseKnows? = null,
                  var duration: Int? = null, var allowContinue: Int? = null, var exp: Double? = null, var expx: Double? = null,
                  var coin: Double? = null, var coinx: Double? = null, var id: String? = null, var intro: String? = null,
                  var lesson_id: String? = null, var lid: Int? = null, var status: Int? = null, var tips: String? = null,
                  var title: String? = null, var type: String? = null, var study: String? = null,
                  var extras: String? = null, var data_ver: String? = null, var location: String? = null, var summary:ArrayList<LessonSummary>? = null): Serializable
