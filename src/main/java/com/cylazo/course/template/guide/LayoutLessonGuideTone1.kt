/*
 * Builds a full-screen tone lesson page from a LessonGuide. A main-dispatcher coroutine then
 * reveals the pinyin image, initial, tone and final in timed stages before sliding in the continue
 * button. Each stage re-checks hasBinding() after the previous delay, so later stages are skipped
 * once it returns false.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.adapter.BindingFrameLayout as BindingLayout
import app.ui3.setTextOrHide as setTextContent
import com.jalvemex.library.util.AnimUtil
import app.binding2.LessonGuideTone1Binding as LayoutLessonGuideTone1Binding
import com.cylazo.ext.applyGuideKeyColors
import com.cylazo.ext.loadImage
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonGuide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ContinueListener

@SuppressLint("ViewConstructor")
class LayoutLessonGuideTone1 constructor(context: Context, val localPath: String, m: LessonGuide, val listener: ContinueListener?)
    : BindingLayout<LayoutLessonGuideTone1Binding>(context, LayoutLessonGuideTone1Binding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.contentView.setTextContent(m.content?.toDisplayText().applyGuideKeyColors(m.keys))
        // Reveals pinyin image, initial, tone and final one after another
        GlobalScope.launch(Dispatchers.Main) {
            // With initial, tone and final all non-empty, the image loads at 600 ms, the initial
            // at 1200, the tone at 1800, and the final and continue button at 2400; an empty part
            // adds no delay, so without an initial the tone shows at 1200.
            delay(600)
            if (hasBinding()) {
                binding.pinyinImageView.loadImage(m.pinyinImage)
                delay(600)
            }
            if (hasBinding()) {
                if (!m.initial.isNullOrEmpty()) {
                    binding.initialView.text = m.initial?.toDisplayText()
                    AnimUtil.show(binding.initialLayout)
                    delay(600)
                }
            }
            if (hasBinding()) {
                if (!m.tone.isNullOrEmpty()) {
                    AnimUtil.show(binding.toneLayout)
                    binding.toneView.text = m.tone?.toDisplayText()
                    delay(600)
                }
            }
            if (hasBinding()) {
                if (!m.final.isNullOrEmpty()) {
                    AnimUtil.show(binding.finalLayout)
                    binding.finalView.text = m.final?.toDisplayText()
                }
                // Runs even when final is empty, as long as hasBinding() still holds.
                AnimUtil.enterFromBottom(binding.continueView)
            }
        }
        // The click lambda captures this flag, so only the first tap calls listener?.next(); the
        // flag is cleared even when listener is null.
        var enableNext = true
        binding.continueView.setOnClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }
    }
}
