/*
 * Takes a ChatMessageContent from an AI reply and adds it to the chat helper under one of the
 * AiData's ids. It then scrolls the sparring chat to the bottom. Branch 0 uses last_message_id,
 * and any other value uses message_id.
 */
package com.cylazo.ailesson

import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageContent
import com.cylazo.sparring.SparringChatActivity

/**
 * AI 回复回调：将内容写入对应消息并滚动列表。
 * branch: 0 -> last_message_id，其它 -> message_id
 */
class AiMessageSaveCallback(
    val activity: SparringChatActivity,
    val aiData: AiData,
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Any argument that is not a ChatMessageContent throws ClassCastException here.
        val data = it as ChatMessageContent
        when (branch) {
            0 -> {
                activity.chatHelper?.addContentMessage(
                    aiData.last_message_id ?: "",
                    data
                )
                activity.scrollToBottom()
            }
            else -> {
                activity.chatHelper?.addContentMessage(
                    aiData.message_id ?: "",
                    data
                )
                activity.scrollToBottom()
            }
        }
    }
}
