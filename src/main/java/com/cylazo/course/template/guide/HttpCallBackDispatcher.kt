/*
 * Click listener whose mode decides how owner and data are cast: mode 0 forwards a QA item tap,
 * mode 1 hides the AI click view and the keyboard, and others hand a skip to GuideVideoView.
 * Passing the wrong types for a mode throws ClassCastException.
 */
package com.cylazo.course.template.guide

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cylazo.course.LessonGuideActivity
import com.cylazo.model.LessonGuideQaItem
import kotlin.jvm.internal.Ref
import ui.hide

class HttpCallBackDispatcher(
    private val mode: Int,
    private val owner: Any?,
    private val data: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                LayoutLessonGuideAiAddMessage1.onQaClick(
                    owner as BaseActivity, data as LessonGuideQaItem, view
                )
            }
            1 -> {
                val aiBinding = (owner as BaseActivity).binding
                val activity = data as LessonGuideActivity
                aiBinding.lessonGuideAiClickView.hide()

                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is closed with the decor view's window token, which belongs to the
                // activity's whole window rather than to one field.
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
            else -> {
                GuideVideoView.onSkipClick(owner as Ref.BooleanRef, data as GuideVideoView)
            }
        }
    }
}
