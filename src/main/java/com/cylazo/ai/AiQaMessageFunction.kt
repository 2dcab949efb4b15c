package com.cylazo.ai

import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel

/**
 * Adapts a ChatMessageContent callback for one model; the action picks between two apply helpers
 * and appending to the chat.
 */
class AiQaMessageFunction(
    private val activity: AiQaActivity,
    private val model: ChatMessageModel,
    private val action: Int
) : ((ChatMessageContent) -> Any?) {
    override fun invoke(p1: ChatMessageContent): Any? {
        return when (action) {
            0 -> {
                applyContentAlt(activity, model, p1)
            }

            1 -> {
                applyContent(activity, model, p1)
            }

            else -> {
                with(activity) {
                    // A null model id is passed as an empty string, so the content is still added.
                    chatHelper?.addContentMessage(model.id ?: "", p1)
                    AiLessonActivity2.scrollToBottom(this, 7)
                }
                // Returns Unit explicitly because the branches must yield a value of type Any?.
                Unit
            }
        }
    }
}
