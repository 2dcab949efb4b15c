/*
 * Adds a chat content message under an id taken from aiData and then scrolls to the bottom. Case 0
 * uses last_message_id and every other case uses message_id, and a null id is passed as an empty
 * string. If chatHelper is null, no message is added, but the scroll still runs.
 */
package com.cylazo.ailesson

import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageContent

class AiLessonChatSaveAction(
    val owner: AiLessonActivity2,
    val aiData: AiData,
    val caseId: Int
) : (ChatMessageContent) -> Unit {
    override fun invoke(content: ChatMessageContent) {
        when (caseId) {
            0 -> {
                owner.chatHelper?.addContentMessage(
                    aiData.last_message_id ?: "",
                    content
                )
                owner.scrollToBottom()
            }

            else -> {
                owner.chatHelper?.addContentMessage(
                    aiData.message_id ?: "",
                    content
                )
                owner.scrollToBottom()
            }
        }
    }
}
