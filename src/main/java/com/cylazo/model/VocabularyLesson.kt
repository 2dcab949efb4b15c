/*
 * Read-only, serializable record of string identifiers and integer counters, where every field is
 * nullable and defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class VocabularyLesson(
    val vid: String? = null,
    val active: String? = null,
    val level_id: String? = null,
    val level_label: String? = null,
    val stage: Int? = null,
    val developing: Int? = null,
    val stage_count: Int? = null,
    val word_count: Int? = null,
    val star_count: Int? = null
): Serializable
