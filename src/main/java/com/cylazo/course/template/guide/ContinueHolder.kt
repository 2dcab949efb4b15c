/*
 * Full-screen guide page that shows a guide's rich-text content above a list of its items, then
 * reveals a continue button after a delay; the first tap on it tells the listener to continue the
 * lesson.
 */
package com.cylazo.course.template.guide

import android.widget.FrameLayout
import app.binding2.LessonGuideToneBinding
import listener.GuideListener
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.adapter.LessonGuideAdapter
import com.cylazo.ext.applyGuideKeyColors as applyColoredKeys
import com.cylazo.ext.nextAction
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonGuide
import app.ui3.setHtmlText as setRichText
import ui.show
import app.adapter.BindingFrameLayout

class ContinueHolder(
    context: LessonGuideActivity,
    val localPath: String,
    lessonGuide: LessonGuide,
    val listener: GuideListener?
) : BindingFrameLayout<LessonGuideToneBinding>(context, LessonGuideToneBinding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(-1,-1)
        binding.contentView.setRichText(lessonGuide.content?.withRtlMark().applyColoredKeys(lessonGuide.keys))

        // The adapter gets the same localPath as this page, together with the guide's items.
        binding.recyclerView.adapter = LessonGuideAdapter(context, localPath, lessonGuide.items)

        // lets the continue click through only once
        var canClick = true
        binding.continueView.setClickListener {
            if (canClick) {
                canClick = false
                listener?.continueLesson()
            }
        }
        // The button is revealed through nextAction with 1000 rather than a coroutine delay, and
        // only after the click listener is already set.
        nextAction(1000) { binding.continueView.show() }
    }
}
