/*
 * Serializable holder of optional word, grammar and relation lists, each defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonExerciseKnows(
    var word: ArrayList<LessonWordGrammarEntity>? = null,
    var grammar: ArrayList<LessonWordGrammarEntity>? = null,
    var relation: ArrayList<LessonRelation>? = null
):Serializable
