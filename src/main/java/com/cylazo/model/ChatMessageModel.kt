package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable, so every nested type held in these fields, such as ChatMessageContent,
 * TalkUser and MomentModel, must be Serializable too.
 */
data class ChatMessageModel (
    var id: String? = null,
    var session_id: String? = null,
    var reverse: Int? = null,
    var ticker: String? = null,
    var group_id: String? = null,
    var group_type: String? = null,
    var nickname_color: String? = null,
    var data_json: ChatMessageContent? = null,
    var isSkipKeWen: Boolean = false, // 是否跳过课文
    var type: String? = null,
    var is_ai: Int? = null, // 是否AI
    var created_at: Long? = null, // 发言时间
    var show_created_at: Int? = null, // 是否显示发言时间
    var free_dialogue_num: Int? = null, // 免费对话消息次数
    var think_status: Int? = null, // 思考状态
    var express_status: Int? = null,// 表达状态
    var fromUser: TalkUser? = null, // 发送者信息
    var targetUser: TalkUser? = null, // 接收者信息
    var messages: ArrayList<ChatMessageModel>? = null, // 消息列表
    var not_disturb: String? = null, // 免打扰
    var is_top: String? = null, // 置顶
    var is_ai_content: Boolean? = false, // 内容是否为AI
    var isLoadContent: Boolean? = false, // 是否加载内容
    var isLoading: Boolean? = false, // 播放语音是是否加载
    var isPlaying: Boolean? = false, // 播放语音时是否播放中
    var showLoadingAudio: Boolean? = true, // 播放语音是是否显示加载语音动画
    var isRetry:Boolean? = false, //是否重试
    var isLast: Boolean? = null, //是否最后一条消息
    var error_status: String? = null, // 错误状态
    var error_message: String? = null, // 错误消息
    var answer: MomentModel? = null, // 回答
    var question: MomentModel? = null, // 问题
) : Serializable {
    /** A message the user sends before the server knows it: its session, a local id, its content and sender. */
    constructor(sessionId: String?, localId: String?, content: ChatMessageContent?, type: String?, fromUser: TalkUser?) :
        this(id = localId, session_id = sessionId, data_json = content, type = type, fromUser = fromUser)


    /** [getPlayText] as a property. */
    @get:JvmName("playTextValue")
    val playText: String
        get() = getPlayText()

    /**
     * Prefers audio_content over content, falling back to content when audio_content is null or
     * empty, and to "" when both are null, so callers never get null.
     */
    fun getPlayText(): String {
        val contents = data_json?.audio_content
        if(contents.isNullOrEmpty()) {
            return data_json?.content ?: ""
        }
        return contents
    }

    /**
     * Only the listed type strings count as text; a null or any other type returns false, so a new
     * text-like type must be added here.
     */
    fun isText(): Boolean {
        return type == "text" ||
                type == "tips" ||
                type =="exercise_evaluation" ||
                type =="exercise_translation" ||
                type =="exercise_image" ||
                type =="review_select" ||
                type =="exercise_tips"
    }
}
