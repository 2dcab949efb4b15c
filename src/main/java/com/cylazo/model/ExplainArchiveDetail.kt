/*
 * One explanation entry with optional text, image, grammar, sentence, example and item content,
 * extending HighData.
 */
package com.cylazo.model

data class ExplainArchiveDetail(
    val type: String? = null,
    val title: String? = null,
    val content: String? = null,
    val image: String? = null,
    val grammar: LessonWordGrammarEntity? = null,
    val sentence: LessonSentence? = null,
    val example: LessonSentence? = null,
    val examples: ArrayList<ExampleItem>? = null,
    val items: ArrayList<ExplainArchiveDetailItem>? = null
) : HighData()
