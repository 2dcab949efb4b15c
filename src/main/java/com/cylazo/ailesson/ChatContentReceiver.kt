/*
 * Wraps a lambda as an ApiCallback so that each successful ChatMessageContent is passed straight
 * to it.
 */
package com.cylazo.ailesson

import com.cylazo.api.ApiCallback
import com.cylazo.model.ChatMessageContent

class ChatContentReceiver(private val callback: (ChatMessageContent) -> Unit): ApiCallback<ChatMessageContent>() {
    override fun success(t: ChatMessageContent) {
        callback(t)
    }
}
