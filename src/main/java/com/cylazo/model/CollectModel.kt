/*
 * Mutable serializable record of a collected entry; only sentence_entity and word_entity are
 * nullable, other fields default to 0 or an empty string.
 */
package com.cylazo.model

import java.io.Serializable

data class CollectModel (var id: Int = 0,
                         var sentence_entity: LessonSentence? = null,
                         var target_id: Int = 0,
                         var timestamp: Int = 0,
                         var type: String = "",
                         var uid: Int = 0,
                         var unid: Int = 0,
                         var word_entity: LessonWordGrammarEntity? = null) : Serializable
