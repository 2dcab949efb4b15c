/*
 * Writes content into the chat entry keyed by last_message_id, then scrolls the chat to the
 * bottom.
 */
package com.cylazo.ailesson

import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageContent

class SendMessageLastMessageCallback(private val activity: AiBaseChatActivity, private val aiData: AiData): (ChatMessageContent) -> Unit {
    override fun invoke(it: ChatMessageContent) {
        // A null id becomes an empty key, and the scroll still runs if there is no listener.
        activity.getMessageListener()?.updateContent(aiData.last_message_id?:"", it)
        activity.scrollToBottom()
    }
}
