/*
 * Full-screen guide page built on a FrameLayout: it shows a guide's text and content as rich text
 * plus an image loaded from localPath, then reveals a continue button whose first tap tells the
 * listener to continue the lesson.
 */
package com.cylazo.course.template.guide

import android.widget.FrameLayout
import app.binding2.LessonGuideToneBinding2
import listener.GuideListener
import com.cylazo.base.App
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.applyGuideKeyColors as applyColoredKeys
import com.cylazo.ext.loadLocalImage as loadImageFromDir
import com.cylazo.ext.nextAction
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonGuide
import ui.isTablet
import app.ui3.setHtmlText as setRichText
import ui.show
import app.adapter.BindingFrameLayout

class ContributeClickListener(
    context: LessonGuideActivity,
    val localPath: String,
    lessonGuide: LessonGuide,
    val listener: GuideListener?
) : BindingFrameLayout<LessonGuideToneBinding2>(context, LessonGuideToneBinding2::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(-1,-1)
        // Text and content both get the RTL mark and key coloring, each using the same guide keys;
        // a null value still reaches applyColoredKeys.
        binding.textView.setRichText(lessonGuide.text?.withRtlMark().applyColoredKeys(lessonGuide.keys))
        binding.contentView.setRichText(lessonGuide.content?.withRtlMark().applyColoredKeys(lessonGuide.keys))

        if(isTablet(context)) {
            // On tablets the image width is fixed to App.narrowWidth; on phones the layout's own
            // width is kept.
            binding.imageView.layoutParams.width = (App.narrowWidth)
        }
        binding.imageView.loadImageFromDir(localPath, lessonGuide.image)

        // lets the continue click through only once
        var canClick = true
        binding.continueView.setClickListener {
            if (canClick) {
                canClick = false
                listener?.continueLesson()
            }
        }
        nextAction(1000) { binding.continueView.show() }
    }
}
