/*
 * Pairs grammar entities with string indexes; both default to empty lists, never null.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonGrammar (
    var grammar: List<LessonWordGrammarEntity> = emptyList(),
    var indexes: List<String> = emptyList()
):Serializable
