package com.cylazo.talk

import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.util.TalkSocketManager

/**
 * The chat message menu's confirmed action (ActivityCallback kind 4): kind 1 recalls the message
 * once the user confirms ("session_reback_msg").
 */
class BlockBackCallback(private val model: ChatMessageModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> TalkSocketManager.recallOrDeleteMessage(model.session_id, model.id, false)
        }
    }
}
