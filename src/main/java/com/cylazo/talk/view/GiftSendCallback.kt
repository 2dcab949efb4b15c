/*
 * Turns a three-argument callback into a gift-send result for the TalkBaseView's listener. It
 * casts the arguments to a TalkGift, a list of TalkUser and a count, then reports the count, the
 * gift id and a recipient string. Both kind branches take the same steps.
 */
package com.cylazo.talk.view

import com.cylazo.ext.toJson
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkUser

class GiftSendCallback(val view: TalkBaseView, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(gift: Any?, user: Any?, num: Any?) {
        when (kind) {
            0 -> {
                val gift2 = gift as TalkGift
                val user2 = user as List<TalkUser>
                val num2 = num as Int
                // When the gift lets the sender pick users, an empty selection reports nothing at
                // all; otherwise the recipient string is empty.
                if (gift2.allow_select_user != null && gift2.allow_select_user == 1) {
                    if (user2.isNotEmpty()) {
                        // A uid that is null or not an integer becomes 0, so uids "12" and "x"
                        // give the list 12, 0 before toJson serializes it.
                        val uids = user2.map { it.uid?.toIntOrNull() ?: 0 }.toJson()
                        view.listener?.onResult(num2, gift2.gift_id.toString(), uids.toString())
                    }
                } else {
                    view.listener?.onResult(num2, gift2.gift_id.toString(), "")
                }
            }
            else -> {
                val gift2 = gift as TalkGift
                val user2 = user as List<TalkUser>
                val num2 = num as Int
                if (gift2.allow_select_user != null && gift2.allow_select_user == 1) {
                    if (user2.isNotEmpty()) {
                        val uids = user2.map { it.uid?.toIntOrNull() ?: 0 }.toJson()
                        view.listener?.onResult(num2, gift2.gift_id.toString(), uids.toString())
                    }
                } else {
                    view.listener?.onResult(num2, gift2.gift_id.toString(), "")
                }
            }
        }
    }
}
