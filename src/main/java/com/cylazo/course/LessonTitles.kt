package com.cylazo.course

import com.cylazo.model.LessonEntity

/** A lesson entity's line in the lesson list of the feedback menu: its type and its text (word, sentence, grammar or text title). */
fun lessonTitle(entity: LessonEntity): String {
    val text = entity.word_entity?.text
        ?: entity.sentence_entity?.text
        ?: entity.grammar_entity?.text
        ?: entity.grammar_explain_entity?.text
        ?: entity.kewen_entity?.title
        ?: ""
    return "${entity.entity_type ?: ""} $text".trim()
}
