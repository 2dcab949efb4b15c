/*
 * Sends a gift for a moment and updates the gift count shown for it. For kind 0 it casts its
 * fields to the moment model, its MomentView and the binding, and sends through TalkSocketManager.
 * It then adds the gift's value_num to the view's count.
 */
package com.cylazo.talk.view

import app.binding2.MomentBinding
import com.cylazo.model.MomentModel
import com.cylazo.model.TalkGift
import com.cylazo.talk.util.TalkSocketManager

class GiftSendHandler(val subject: Any?, val kind: Int, val owner: Any?, val holder: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(gift: Any?, user: Any?, num: Any?) {
        when (kind) {
            0 -> {
                val model = this.subject as MomentModel
                val view = owner as MomentView
                val holder = this.holder as MomentBinding
                val gift2 = gift as TalkGift
                val num2 = num as Int

                // The recipient is the author's uid in brackets; a null user or uid gives
                // "[null]".
                TalkSocketManager.sendGift(
                    null,
                    null,
                    gift2.gift_id ?: "", "[${model.user?.uid}]",
                    model.id, num2
                )
                // The view keeps the running total and copies it into the model, so both agree
                // before the binding is redrawn.
                view.giftNum += (gift2.value_num ?: 0)
                model.gift_num = view.giftNum
                MomentView.showGiftNum(holder, view.giftNum)
            }

        }
    }

}
