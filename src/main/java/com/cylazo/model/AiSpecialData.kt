/*
 * Serializable record of a special's fields plus its items list; every property is nullable and
 * defaults to null, so a no-argument call builds it.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * exp_num, coin_num and total_answer are strings, while total_exercise is Int and created_at Long.
 */
data class AiSpecialData(
    val type: String? = null,
    val special_id: String? = null,
    val title: String? = null,
    val exp_num: String? = null,
    val coin_num: String? = null,
    val total_exercise: Int? = null,
    val total_answer: String? = null,
    val created_at: Long? = null,
    val items: ArrayList<AiSpecialItem>? = null,
) : Serializable
