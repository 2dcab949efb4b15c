/*
 * Serializable holder for an optional next VocabularyLesson, null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class VocabularySubmit(
        val next: VocabularyLesson? = null
): Serializable
