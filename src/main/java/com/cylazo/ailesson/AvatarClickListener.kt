/*
 * Connects the AI lesson activity's avatar play view and font options panel to that activity.
 * Playback, font-size picks, closing, selecting recognized text and toggling the editable tips box
 * all act through the activity's binding and state. onPlay stores the tapped view before speaking
 * so the activity can refer to it later. onCheck switches the edit box between two length caps and
 * button sets. When it gets non-empty text, it also replaces the bottom bar with the tips layout
 * and focuses the edit box.
 */
package com.cylazo.ailesson

import android.text.InputFilter
import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.ailesson.view.AiLessonPlayListener
import com.cylazo.ext.focusWithKeyboard
import com.cylazo.main.view.FontOptionsLayout
import ui.hide as remove
import ui.show
import app.ui3.getTrimmedText as textString
import util.DensityUtils

/**
 * Avatar view callbacks: AiLessonPlayListener + the font options listener
 * (the tapped play view is kept in [AiLessonActivity.currentPlayView])
 */
class AvatarClickListener(
    val activity: AiLessonActivity
) : AiLessonPlayListener, FontOptionsLayout.FontSizeListener {
    override fun onPlay(text: String, playView: PlayViewItem) {
        activity.currentPlayView = playView
        // Each speak call gets a new AiLessonRecordListener bound to the same activity.
        activity.speechManager.speak(text, null, "", "-1", listener = AiLessonRecordListener(activity))
    }

    /** A font size was picked: the more panel closes. */
    override fun onFontSizeChanged(value: Float) {
        activity.binding.aiLessonMoreLayout.apply {
            remove()
            // 消失动画
            if (activity.binding.aiLessonMoreContentLayout.visibility == View.VISIBLE) {
                activity.binding.aiLessonMoreContentLayout.apply {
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
        activity.onSpeechResult(text, "点击翻译框中发送文本", "1", path)
        activity.binding.aiRecordTextStatusView.reset()
    }

    override fun onCheck(text: String, isShow: Boolean): Boolean {
        // With pageOffset 1 nothing on screen changes and the caller gets false.
        if (activity.pageOffset == 1) {
            return false
        }
        if (isShow) {
            // Showing the edit controls caps input at minRecordLength; the else branch restores
            // maxRecordLength.
            activity.binding.aiLessonTrTipsEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(activity.minRecordLength))
            activity.binding.aiLessonTrTipsEditBtnLayout.remove()
            activity.binding.aiLessonTrTipsEditDelView.show()
            activity.binding.aiLessonTrTipsEditSendView.show()
            activity.binding.aiLessonView.setPadding(0, 0, 0, DensityUtils.dp2px(activity, 50))
            activity.binding.aiLessonView.scrollToEnd()
        } else {
            activity.binding.aiLessonTrTipsEditView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(activity.maxRecordLength))
            activity.binding.aiLessonTrTipsEditBtnLayout.show()
            activity.binding.aiLessonTrTipsEditDelView.remove()
            activity.binding.aiLessonTrTipsEditSendView.remove()
        }
        // Empty text leaves the bottom bar and tips layout untouched, but the method still returns
        // true.
        if (text.isNotEmpty()) {
            activity.binding.aiLessonBottomLayout.remove()
            activity.binding.aiLessonTrTipsLayout.show()
            activity.binding.aiLessonTrTipsEditView.setText(text)
            // The cursor goes to the trimmed text's length, so any trailing whitespace in text
            // ends up after the cursor.
            activity.binding.aiLessonTrTipsEditView.setSelection(activity.binding.aiLessonTrTipsEditView.textString().length)
            activity.binding.aiLessonTrTipsEditView.focusWithKeyboard(activity)
        }
        return true
    }
}
