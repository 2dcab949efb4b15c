/*
 * Groups the nullable fields of an AI lesson message: completion flag, grade, stream timing, error
 * details and chat messages.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field defaults to null; messages is a val, yet its ArrayList contents remain mutable.
 */
data class AiLessonMessage(
    var is_over: String? = null,
    var grade: AiLessonMessageGrade? = null,
    var stream_interval: Long? = null,
    var speed: Int? = null,
    var user_message: ChatMessageModel? = null,
    var error_status: String? = null,
    var error_message: String? = null,
    val messages: ArrayList<ChatMessageModel>? = null,
) : Serializable
