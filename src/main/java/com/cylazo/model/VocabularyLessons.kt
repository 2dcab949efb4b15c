/*
 * Groups VocabularyLesson entries under a vid and name; every field defaults to null.
 */
package com.cylazo.model

data class VocabularyLessons (
        val vid: String?= null,
        val name: String? = null,
        val lessons: ArrayList<VocabularyLesson>? = null
)
