/*
 * Adapts a lambda into an ApiCallback and passes each successful ChatMessageContent straight to
 * it.
 */
package com.cylazo.ailesson

import com.cylazo.api.ApiCallback
import com.cylazo.model.ChatMessageContent

class ChatContentCallback(private val callback: (ChatMessageContent) -> Unit): ApiCallback<ChatMessageContent>() {
    override fun success(t: ChatMessageContent) {
        callback(t)
    }
}
