/*
 * Carries an item's id, status and nested session, grade and exercise objects, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * exp_num and coin_num are Strings, so parse them before doing arithmetic.
 */
data class AiSpecialItem(
    val id: String? = null,
    val status: Int? = null,
    val session:TalkSessionGenerate? = null,
    //经验
    val exp_num:String? = null,
    val coin_num:String? = null,
    val grade:AiLessonMessageGrade? = null,
    val exercise:ExerciseModel? = null
): Serializable
