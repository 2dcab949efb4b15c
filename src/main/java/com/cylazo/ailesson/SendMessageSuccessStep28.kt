/*
 * On invocation, sets the activity's chat state to step 28 with value 4.
 */
package com.cylazo.ailesson

class SendMessageSuccessStep28(private val activity: AiBaseChatActivity): () -> Unit {
    override fun invoke() {
        activity.updateChatState(28,4)
    }
}
