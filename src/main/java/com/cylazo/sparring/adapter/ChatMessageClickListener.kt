package com.cylazo.sparring.adapter

import android.view.View
import com.cylazo.model.ChatMessageModel

/**
 * Mode 0 copies text, 1 removes a failed retry message, 2 and 3 vote 1 and 2, anything else opens
 * the message.
 */
class ChatMessageClickListener(
    private val adapter: SparringChatAdapter,
    private val model: ChatMessageModel,
    private val mode: Int
) : View.OnClickListener {
    // Retry-removal listener
    constructor(
        model: ChatMessageModel,
        adapter: SparringChatAdapter
    ) : this(adapter, model, 1)

    override fun onClick(v: View) {
        when(mode) {
            0 -> adapter.copyMessageText(model)
            1 -> {
                // Only a message flagged for retry whose error_status is "1" is removed; any other
                // message ignores the tap.
                if (model.isRetry == true && model.error_status == "1") {
                    adapter.messages.remove(model)
                    // The list is refreshed before the retry callback so the removed message is
                    // gone from view when the retry begins.
                    adapter.notifyDataSetChanged()
                    adapter.retryCallback()
                }
            }
            2 -> adapter.voteThink(1, model)
            3 -> adapter.voteThink(2, model)
            else -> adapter.onMessageClick(model)
        }
    }
}
