/*
 * Groups LessonWordGrammarEntity items, which default to an empty list, with an optional
 * KnowlFilter list and sentence_words.
 */
package com.cylazo.model

import java.util.ArrayList

data class KnowlModel(var items: ArrayList<LessonWordGrammarEntity> = ArrayList(), var filter: ArrayList<KnowlFilter>? = null, var sentence_words: LessonWords? = null):java.io.Serializable
