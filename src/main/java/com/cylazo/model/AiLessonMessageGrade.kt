/*
 * Pairs a grade's color and text as nullable strings that are java.io.Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class AiLessonMessageGrade(
    var color:String? = null,
    var text:String? = null,
): Serializable
