/*
 * On invocation, sets chat state 33 with value 0 and needNext enabled.
 */
package com.cylazo.ailesson

class SendMessageStep33(private val activity: AiBaseChatActivity): () -> Unit {
    override fun invoke() {
        activity.updateChatState(33,0, needNext = true)
    }
}
