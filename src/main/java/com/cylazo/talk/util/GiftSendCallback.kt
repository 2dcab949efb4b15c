/*
 * Connects the gift view's send event to an optional callback. The dialog is always dismissed
 * first. The gift, the recipients and the count are forwarded only when a callback was supplied.
 */
package com.cylazo.talk.util

import android.app.Dialog
import com.cylazo.me.vip.view.GiftView
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkUser

class GiftSendCallback(
    private val dialog: Dialog,
    private val callback: ((TalkGift, List<TalkUser>, Int) -> Unit)?
) : GiftView.OnGiftSendListener {
    override fun onGiftSent(model: TalkGift, users: List<TalkUser>, count: Int) {
        dialog.dismiss()
        callback?.invoke(model, users, count)
    }
}
