/*
 * Carries search results as two nullable lists, words and grammar, that can be serialized.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class KnowlSearchModel(
        var words:ArrayList<LessonWordGrammarEntity>? = null,
        var grammar:ArrayList<LessonWordGrammarEntity>? = null) :Serializable
