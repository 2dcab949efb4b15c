package com.cylazo.talk.adapter

import android.view.View

/**
 * The gift ranking's send buttons ([button] 0 on the empty row, 1 on the user's own row): both
 * send, which the adapter's callback runs for tag 1 (it closes the list dialog first).
 */
class GiftSendClickListener(
    private val adapter: TalkTipsGiftAdapter,
    private val button: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener(1)
    }
}
