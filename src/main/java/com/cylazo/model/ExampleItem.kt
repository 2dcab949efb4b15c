/*
 * Extends HighData, adding one optional LessonSentence that defaults to null.
 */
package com.cylazo.model

data class ExampleItem(val example: LessonSentence? = null): HighData()
