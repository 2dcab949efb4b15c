/*
 * Runs one step of a WritingExerciseView, chosen by type: 0 posts NextEvent(0), 1 hides the letter
 * SVG, 2 runs onCheck(true) and slides the button layout in, and any other value clears ready.
 */
package com.cylazo.course.template

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEventFromView
import ui.hide
import ui.show

class LessonAction(val lessonView: WritingExerciseView, val type: Int): ()-> Unit
{
    override fun invoke() {
        when(type) {
            0 -> {
                lessonView.postEventFromView(NextEvent(0))
            }
            1 -> {
                lessonView.binding.writingLatterSvg.hide()
            }
            2 -> {
                lessonView.onCheck(true)
                val view = lessonView.binding.exerciseBtnLayout
                // The enter animation is set only when the layout is not already visible, so a
                // repeated call does not replay it.
                if (view.visibility != View.VISIBLE) {
                    view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
                    view.show()
                }
            }
            else -> {
                if (lessonView.ready) {
                    lessonView.ready = false
                }
            }
        }
    }
}
