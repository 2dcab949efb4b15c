/*
 * Three-argument function that dispatches on mode and casts the untyped target and arguments to
 * what each branch needs. Mode 0 returns the grammar template's bindSentence result. Mode 1 fills
 * one STT debug row, mode 2 passes a Throwable to a target lambda, and other modes send a gift
 * over the talk socket. All branches except mode 0 return Unit, and a wrong type throws
 * ClassCastException.
 */
package com.cylazo.course.template

import app.binding2.DebugSttItemBinding
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.me.vip.GiftActivity
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.LessonSentence
import com.cylazo.model.STTItem
import com.cylazo.model.TalkGift
import com.cylazo.setting.debug.DebugSTTCreateActivity
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.talk.view.GiftSendHandler
import app.ui3.setTextOrHide as bindText

class TemplateFunction3(
    private val target: Any,
    private val mode: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> (target as GrammarExplainTemplate).bindSentence(
                p1 as LessonSentence,
                p2 as RecyclerFlowLayout,
                p3 as PlayViewItem
            )

            1 -> {
                val activity = target as DebugSTTCreateActivity
                val binding = p1 as DebugSttItemBinding
                val item = p2 as STTItem
                val position = p3 as Int
                // A missing gtp4o_text shows as an empty string, while the new text goes through
                // bindText.
                binding.oldTextView.text = item.gtp4o_text ?: ""
                binding.newTextView.bindText(item.text)
                binding.playItemView.mPath = item.audio ?: ""
                binding.recreateView.setOnClickListener(ActionClickListener(binding, activity, item, position))
                Unit
            }

            2 -> {
                (target as (Throwable) -> Any?).invoke(p1 as Throwable)
                Unit
            }

            else -> {
                val activity = target as GiftActivity
                val gift = p1 as TalkGift
                val count = p3 as Int
                // The receiver ids are wrapped in brackets, a null gift_id is sent as an empty
                // string, and p2 is ignored.
                TalkSocketManager.sendGift(null, null, gift.gift_id ?: "", "[" + activity.receiverIds + "]", null, count)
                Unit
            }
        }
    }
}
