/*
 * Holds a word entity tagged with an id and type, each defaulting to null.
 */
package com.cylazo.model

data class VocabularyCollect(var id: String? = null, var type: String? = null, var word: LessonWordGrammarEntity? = null)
