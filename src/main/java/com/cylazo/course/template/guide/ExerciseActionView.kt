/*
 * Click listener for the AI chat controls whose mode picks the action: mode 0 sends the typed
 * message, and any other mode skips the current question.
 */
package com.cylazo.course.template.guide

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import ui.hide
import app.ui3.getTrimmedText as textOf

class ExerciseActionView(
    private val view: BaseActivity,
    private val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view parameter shadows the activity property, so the activity is reached through
     * this.view.
     */
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                // A send happens only when the send view's tag equals 1 and the trimmed input is
                // not empty; otherwise the tap does nothing.
                if (this.view.binding.lessonGuideAiSendView.tag == 1) {
                    val text = this.view.binding.lessonGuideAiEditText.textOf()
                    if (text.isNotEmpty()) {
                        this.view.showUserMessage(text)

                        val sendLayout = this.view.binding.lessonGuideAiSendLayout
                        if (sendLayout.visibility == View.VISIBLE) {
                            sendLayout.animation = AnimationUtils.loadAnimation(sendLayout.context, R.anim.bottom_out)
                            sendLayout.hide()
                        }
                    }
                }
            }
            else -> {
                this.view.onSkipQuestionClick()
            }
        }
    }
}
