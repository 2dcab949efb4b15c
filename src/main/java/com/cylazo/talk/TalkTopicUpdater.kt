/*
 * Updates the topic's message area from a ChatMessageModel: mode 0 shows the model's whole message
 * list, and any other mode adds the model as a single message.
 */
package com.cylazo.talk

import com.cylazo.model.ChatMessageModel

class TalkTopicUpdater(private val activity: TalkTopicActivity, private val model:ChatMessageModel, private val mode:Int): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val messages = model.messages
                activity.binding
                    .talkTopicView
                    .binding
                    .talkMessageLayout
                    .showMessages(messages)
            }
            else -> {
                // The close control is shown only for a message from this activity's own session.
                val showClose = model.session_id == activity.sessionId
                // Multiplying by 1000L keeps the product a Long, so a startAt of 1700 gives
                // 1,700,000.
                val startTime = activity.startAt * 1000L
                activity.binding.talkTopicView.addMessage(showClose, activity.binding.talkTopicView.binding.talkMessageLayout, activity.binding.talkTopicView.binding.talkMessageViewPoint, activity.binding.talkTopicView.binding.talkMessageTipsLayout, activity.binding.talkTopicView.binding.talkMessageGiftLayout, activity.binding.talkTopicView.binding.talkMessageGiftFullLayout, model, startTime)

            }
        }
    }
}
