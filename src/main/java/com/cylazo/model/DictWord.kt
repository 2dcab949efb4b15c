/*
 * Serializable pair of optional LessonWordGrammarEntity values, word and grammar, both defaulting
 * to null.
 */
package com.cylazo.model

import java.io.Serializable

data class DictWord(
        var word: LessonWordGrammarEntity? = null,
        var grammar: LessonWordGrammarEntity? = null
):Serializable
