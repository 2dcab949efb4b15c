/*
 * Serializable holder of three optional lists that all share the LessonWordGrammarEntity element
 * type.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class CollectIndex(val items: ArrayList<LessonWordGrammarEntity>? = null,
                        val words: ArrayList<LessonWordGrammarEntity>? = null,
                        val grammar: ArrayList<LessonWordGrammarEntity>? = null) : Serializable
