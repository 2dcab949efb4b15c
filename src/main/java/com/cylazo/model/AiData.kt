/*
 * Holds one AI generation result as a Serializable object: generated text, audio, end flags,
 * message and article ids, errors and chat messages.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field is mutable and has a default, so an instance can be built empty and filled in later.
 */
data class AiData(
    var id: String = "",
    var conv_id: String? = null,
    var content: String? = null,// 生成的内容
    var audio_code: String? = null,// 音频
    var is_over: String? = null,// 是否结束
    var message_id: String? = null,// 当前内容id
    var moment_id: String? = null,// 文章的id
    var moment_type: String? = null,// 文章的类型
    var last_message_id: String? = null,
    var done: Boolean = false,
    var error_status: String? = null,
    var error_message: String? = null,
    var message: ChatMessageModel? = null,
    var user_message: ChatMessageModel? = null,
    var free_dialogue_num: Int? = null
) : Serializable
