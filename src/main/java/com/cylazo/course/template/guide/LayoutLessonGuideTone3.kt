/*
 * Builds a full-screen tone lesson page with two texts, both colored by the same m.keys list, and
 * an image looked up through localPath and m.image. The continue button slides in from the bottom
 * 1000 ms after construction.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.adapter.BindingFrameLayout as BindingLayout
import app.ui3.setTextOrHide as setTextContent
import com.jalvemex.library.util.AnimUtil
import app.binding2.LessonGuideToneBinding2 as LayoutLessonGuideTone3Binding
import com.cylazo.ext.applyGuideKeyColors
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.runDelayed
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonGuide
import listener.ContinueListener

@SuppressLint("ViewConstructor")
class LayoutLessonGuideTone3 constructor(context: Context, val localPath: String, m: LessonGuide, val listener: ContinueListener?)
    : BindingLayout<LayoutLessonGuideTone3Binding>(context, LayoutLessonGuideTone3Binding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.textView.setTextContent(m.text?.toDisplayText().applyGuideKeyColors(m.keys))
        binding.contentView.setTextContent(m.content?.toDisplayText().applyGuideKeyColors(m.keys))
        binding.imageView.loadLocalImage(localPath, m.image)
        // Only the first tap reaches listener?.next(); the flag is cleared even when listener is
        // null, so later taps do nothing.
        var enableNext = true
        binding.continueView.setOnClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }
        runDelayed(1000L) {
            AnimUtil.enterFromBottom(binding.continueView)
        }
    }
}
