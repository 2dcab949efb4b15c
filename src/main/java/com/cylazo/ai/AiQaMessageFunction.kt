/*
 * Adds a ChatMessageContent under a chat model's id, with from choosing the route. For 0 and 1 the
 * content goes through private helpers that only add it to chatHelper. Any other value adds it and
 * then scrolls the chat to the bottom.
 */
package com.cylazo.ai

import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel

class AiQaMessageFunction(
    private val activity: AiQaActivity,
    private val model: ChatMessageModel,
    private val from: Int
) : ((ChatMessageContent) -> Unit) {
    override fun invoke(p1: ChatMessageContent) {
        when (from) {
            0 -> {
                applyContentAlt(activity, model, p1)
            }

            1 -> {
                applyContent(activity, model, p1)
            }

            else -> {
                with(activity) {
                    // A missing model id becomes an empty-string key. A null chatHelper skips the
                    // add, but the scroll still runs.
                    chatHelper?.addContentMessage(model.id ?: "", p1)
                    scrollToBottom()
                }
                Unit
            }
        }
    }
}

/** The tool content of the AI message shown before the new reply. */
private fun applyContentAlt(activity: AiQaActivity, model: ChatMessageModel, content: ChatMessageContent) {
    // Does nothing when chatHelper is null, and scrolls nowhere, unlike the default branch.
    activity.chatHelper?.addContentMessage(model.id ?: "", content)
}

/** The tool content of the reply whose data came without participle. */
private fun applyContent(activity: AiQaActivity, model: ChatMessageModel, content: ChatMessageContent) {
    activity.chatHelper?.addContentMessage(model.id ?: "", content)
}
