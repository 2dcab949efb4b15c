/*
 * Callback for the sparring chat's speech text. Branch 0 stores the incoming Disposable on the
 * activity. Any other branch renders a ChatMessageContent's participle words and pinyin into the
 * flow view at the current speech text size. It then hides the plain text view and posts a scroll
 * of the speech text area.
 */
package com.cylazo.ailesson

import com.cylazo.R
import com.cylazo.font.FontRole
import com.cylazo.model.ChatMessageContent
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.sparring.SparringScrollRunnable
import io.reactivex.disposables.Disposable
import ui.hide as remove
import ui.show

/**
 * Speech result handler + text renderer.
 * Branches:
 * - 0: keep the disposable
 * - else: render speech text flow
 */
class SpeechTextRenderer(
    val activity: SparringChatActivity,
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                activity.disposable = (it as Disposable)
            }
            else -> {
                val item = it as ChatMessageContent
                // The cast above runs first, so a wrong argument type throws even while speech
                // text is disabled.
                if (activity.speechTextDisabled) return
                activity.getBinding().speechTextFlowView.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
                activity.getBinding().speechTextFlowView.setWords(
                    activity.speechTextSize.value,
                    item.participle,
                    item.pinyin
                )
                // Taps on words in the flow view go to the activity's refreshCallback.
                activity.getBinding().speechTextFlowView.setOnItemClickListener(activity.refreshCallback)
                activity.getBinding().speechTextFlowView.setTextColorRes(R.color.dy_txt_l1)
                activity.getBinding().speechTextFlowView.show()
                activity.getBinding().speechTextView.remove()
                // Posting defers the scroll to a later pass of the UI thread's queue, after the
                // view changes above.
                activity.getBinding().speechTextScrollView.post(SparringScrollRunnable(activity, 1))
            }
        }
    }
}
