/*
 * Immutable Serializable holder whose every field is nullable and defaults to null, so readers
 * must handle any absent value.
 */
package com.cylazo.model

import java.io.Serializable

data class AiRecognitionDetail(
    val id: String? = null,
    val image: String? = null,
    val content: String? = null,
    val strategy: Int? = null,
    val session_type: String? = null,
    val session: ContinueSession? = null,
    val status: Int? = null,
    val created_at: Long? = null,
    val words: ArrayList<LessonWordGrammarEntity>? = null,
) : Serializable
