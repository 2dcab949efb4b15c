package com.cylazo.ailesson

import android.text.InputFilter
import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.font.FontScaleLevel
import com.cylazo.ailesson.view.AiLessonPlayListener
import com.cylazo.ext.focusWithKeyboard
import analytics.SpeechSessionHelper
import mainview.ActionListener
import ui.hide as remove
import ui.show
import app.ui3.getTrimmedText as textString
import util.DensityUtils

/**
 * Avatar view callbacks: AiLessonPlayListener + ActionListener
 * (the tapped play view is kept in [AiLessonActivity.currentPlayView])
 */
class AvatarClickListener(
    val activity: AiLessonActivity
) : AiLessonPlayListener, ActionListener {
    override fun onPlay(text: String, playView: PlayViewItem) {
        // The play view is stored before speaking so that AiLessonRecordListener can find the
        // tapped view.
        activity.currentPlayView = playView
        // The listener receives speech callbacks for this playback; the other arguments are fixed
        // values for this call.
        SpeechSessionHelper.speak(
            activity.speechSession,
            text,
            null,
            "",
            "-1",
            AiLessonRecordListener(activity),
            null,
            null,
            208
        )
    }

    override fun onIdle() { }

    override fun hideMoreLayout(level: FontScaleLevel) {
        activity.getBinding().aiLessonMoreLayout.apply {
            // The more layout is removed at once, and only the content layout gets the top_out
            // exit animation, and only if it was visible.
            remove()
            // 消失动画
            if (activity.getBinding().aiLessonMoreContentLayout.visibility == View.VISIBLE) {
                activity.getBinding().aiLessonMoreContentLayout.apply {
                    animation = AnimationUtils.loadAnimation(context, R.anim.top_out)
                    remove()
                }
            }
        }
    }

    override fun close() {
        activity.setRecordState(35, 0, true)
    }

    override fun onSelect(text: String, path: String) {
        // The fixed Chinese label and the "1" are passed as they are to onSpeechResult.
        activity.onSpeechResult(text, "点击翻译框中发送文本", "1", path)
        activity.getBinding().aiRecordTextStatusView.reset()
    }

    override fun onCheck(text: String, isShow: Boolean): Boolean {
        // While recordStatus is 1 the check is refused and nothing in the UI changes.
        if (activity.recordStatus == 1) {
            return false
        }
        // Edit mode uses editMaxLength, otherwise tipsMaxLength applies. The filters array is
        // replaced, so any other input filters on the field are dropped.
        if (isShow) {
            activity.getBinding().aiLessonTrTipsEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(activity.editMaxLength))
            activity.getBinding().aiLessonTrTipsEditBtnLayout.remove()
            activity.getBinding().aiLessonTrTipsEditDelView.show()
            activity.getBinding().aiLessonTrTipsEditSendView.show()
            // The bottom padding is 50dp so the last lesson item is not hidden behind the edit
            // bar.
            activity.getBinding().aiLessonView.setPadding(0, 0, 0, DensityUtils.dp2px(activity, 50))
            activity.getBinding().aiLessonView.scrollToEnd()
        } else {
            activity.getBinding().aiLessonTrTipsEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(activity.tipsMaxLength))
            activity.getBinding().aiLessonTrTipsEditBtnLayout.show()
            activity.getBinding().aiLessonTrTipsEditDelView.remove()
            activity.getBinding().aiLessonTrTipsEditSendView.remove()
        }
        // Text that is not empty replaces the bottom bar with the tips editor and places the
        // cursor at the end before showing the keyboard.
        if (text.isNotEmpty()) {
            activity.getBinding().aiLessonBottomLayout.remove()
            activity.getBinding().aiLessonTrTipsLayout.show()
            activity.getBinding().aiLessonTrTipsEditView.setText(text)
            activity.getBinding().aiLessonTrTipsEditView.setSelection(activity.getBinding().aiLessonTrTipsEditView.textString().length)
            activity.getBinding().aiLessonTrTipsEditView.focusWithKeyboard(activity)
        }
        return true
    }
}
