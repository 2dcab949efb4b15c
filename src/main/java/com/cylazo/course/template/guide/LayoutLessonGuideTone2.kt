/*
 * Builds a full-screen tone lesson page with the key-colored content text and a list of m.items
 * rendered by Tone2Adapter, which also receives localPath. The continue button slides in from the
 * bottom 1000 ms after construction and forwards only its first click to the listener.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.adapter.BindingFrameLayout as BindingLayout
import app.ui3.setTextOrHide as setTextContent
import com.jalvemex.library.util.AnimUtil
import com.cylazo.course.adapter.Tone2Adapter
import app.binding2.LessonGuideToneBinding as LayoutLessonGuideTone2Binding
import com.cylazo.ext.applyGuideKeyColors
import com.cylazo.ext.runDelayed
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonGuide
import listener.ContinueListener

@SuppressLint("ViewConstructor")
class LayoutLessonGuideTone2 constructor(context: Context, val localPath: String, m: LessonGuide, val listener: ContinueListener?)
    : BindingLayout<LayoutLessonGuideTone2Binding>(context, LayoutLessonGuideTone2Binding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.contentView.setTextContent(m.content?.toDisplayText().applyGuideKeyColors(m.keys))
        binding.recyclerView.adapter = Tone2Adapter(context, localPath, m.items)

        // Set false on the first tap, even with a null listener, so repeated taps cannot call
        // next() twice.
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
