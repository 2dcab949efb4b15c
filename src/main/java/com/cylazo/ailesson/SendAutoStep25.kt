/*
 * On invocation, sets chat state 25 with value 0 and needNext enabled.
 */
package com.cylazo.ailesson

class SendAutoStep25(private val activity: AiBaseChatActivity): () -> Unit {
    override fun invoke() {
        activity.updateChatState(25,0, needNext = true)
    }
}
