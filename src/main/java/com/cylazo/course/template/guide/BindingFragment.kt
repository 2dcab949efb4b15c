/*
 * Full-screen guide page that shows a guide's content as rich text and reveals a continue button
 * one second after creation; the listener is told to continue the lesson on a tap.
 */
package com.cylazo.course.template.guide

import android.widget.FrameLayout
import app.binding2.LessonGuideTone1Binding
import listener.GuideListener
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.applyGuideKeyColors as applyColoredKeys
import com.cylazo.ext.launchInViewScope as launchWithLifecycle
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonGuide
import kotlinx.coroutines.delay
import app.ui3.setHtmlText as setRichText
import ui.show
import app.adapter.BindingFrameLayout

class BindingFragment(
    context: LessonGuideActivity,
    val localPath: String,
    lessonGuide: LessonGuide,
    val listener: GuideListener?
) : BindingFrameLayout<LessonGuideTone1Binding>(context, LessonGuideTone1Binding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(-1,-1)
        // applyColoredKeys is called even when content is null, since the safe call skips only
        // withRtlMark.
        binding.contentView.setRichText(lessonGuide.content?.withRtlMark().applyColoredKeys(lessonGuide.keys))

        launchWithLifecycle {
            // Suspends for one second before the button is shown, so continue is offered only
            // after that pause.
            delay(1000)
            binding.continueView.show()
        }
        // lets the continue click through only once
        var canClick = true
        binding.continueView.setClickListener {
            if (canClick) {
                canClick = false
                listener?.continueLesson()
            }
        }
    }
}
