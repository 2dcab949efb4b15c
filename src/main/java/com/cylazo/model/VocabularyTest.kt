/*
 * Mutable, serializable test record: a subject entity with candidate item entities, timing fields
 * and answer state.
 */
package com.cylazo.model

import java.io.Serializable

data class VocabularyTest(
    var ans: Boolean? = null,
    var type: Int = 0,
    var duration: Int = 0,
    var create_at: Long = 0,
    var index: Int = 0,
    var subject: LessonWordGrammarEntity? = null,
    var items: ArrayList<LessonWordGrammarEntity> = arrayListOf(),

    var tryCount: Int = 0
): Serializable
