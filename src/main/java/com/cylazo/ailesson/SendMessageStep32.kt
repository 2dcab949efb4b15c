/*
 * On invocation, sets the activity's chat state to step 32 with value 4.
 */
package com.cylazo.ailesson

class SendMessageStep32(private val activity: AiBaseChatActivity): () -> Unit {
    override fun invoke() {
        activity.updateChatState(32,4)
    }
}
