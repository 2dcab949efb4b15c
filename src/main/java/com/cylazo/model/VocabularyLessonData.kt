/*
 * Groups string and integer fields with two lists of word entities.
 */
package com.cylazo.model

/**
 * Only strategy defaults to 0, and every other field defaults to null.
 */
data class VocabularyLessonData(
    val vid: String? = null,
    val stage: String? = null,
    val level_id: Int? = null,
    val try_position: Int? = null,
    val strategy: Int? = 0,
    val name: String? = null,
    val words: ArrayList<LessonWordGrammarEntity>? = null,
    val seed_words: ArrayList<LessonWordGrammarEntity>? = null
)
