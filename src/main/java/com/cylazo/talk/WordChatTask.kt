/*
 * Posts a chat message model into the talk word view, chosen by mode. Mode 0 passes the model's
 * whole message list to the message layout in one call. Other modes show the single message with
 * the view's message, tip and gift layouts. They also pass whether the message belongs to the open
 * session.
 */
package com.cylazo.talk

import com.cylazo.model.ChatMessageModel

class WordChatTask(
    val activity: TalkWordActivity,
    val model: ChatMessageModel,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val talkWordView = activity.binding.talkWordView
                val messages = model.messages
                val talkMessageLayout = talkWordView.binding.talkMessageLayout
                talkMessageLayout.showMessages(messages)
            }

            else -> {
                val talkWordView = activity.binding.talkWordView
                // Multiplying by 1000 turns the second-based server time into milliseconds, so
                // 1700 becomes 1700000.
                val time = activity.serverTime * 1000L
                val isCurrentSession = model.session_id == activity.sessionId
                val binding = talkWordView.binding
                talkWordView.showMessage(
                    isCurrentSession,
                    binding.talkMessageLayout,
                    binding.talkMessageViewPoint,
                    binding.talkMessageTipsLayout,
                    binding.talkMessageGiftLayout,
                    binding.talkMessageGiftFullLayout,
                    model,
                    time
                )
            }
        }
    }
}
