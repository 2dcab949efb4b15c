/*
 * On invocation, sets the activity's chat state to step 24 with value 4.
 */
package com.cylazo.ailesson

class SendAutoStep24(private val activity: AiBaseChatActivity): () -> Unit {
    override fun invoke() {
        activity.updateChatState(24,4)
    }
}
