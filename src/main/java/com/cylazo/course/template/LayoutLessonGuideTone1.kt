/*
 * Shows a tone guide step. The content text is highlighted at once. A main-thread coroutine then
 * loads the pinyin image and reveals the initial, tone and final parts in turn, skipping any that
 * are null or empty, and finally reveals the continue control. A tap on continue reaches the
 * listener only once.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalvemex.library.anim.ViewAnimations
import com.jalvemex.library.ext.setTextContent
import com.cylazo.R
import com.cylazo.course.listener.GuideStepListener
import com.cylazo.ext.applyGuideKeyColors as highlightKeys
import com.cylazo.ext.loadImage
import com.cylazo.ext.withRtlMark as toStyledText
import com.cylazo.model.LessonGuide
import kotlinx.android.synthetic.main.layout_lesson_guide_tone1.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LayoutLessonGuideTone1(context: Context, val localPath: String, m: LessonGuide, val listener: GuideStepListener?): FrameLayout(context){
    var view:View
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_tone1, null)
        addView(view)
        view.contentView.setTextContent(m.content?.toStyledText().highlightKeys(m.keys))
        // Reveal the guide parts one after another
        GlobalScope.launch(Dispatchers.Main) {
            // Each pause is 600 ms, and each present part except final adds its own wait. With
            // initial, tone and final all present, continue appears after 2400 ms; with none,
            // after 1200 ms.
            delay(600L)
            view.pinyinImageView.loadImage(m.pinyinImage)
            delay(600L)
            if(m.initial.isNullOrEmpty().not()) {
                view.initialView.text = m.initial?.toStyledText()
                ViewAnimations.appear(view.initialLayout)
                delay(600L)
            }
            // Unlike initial, the tone and final layouts are animated before their text is set,
            // with no suspension between the two calls.
            if(m.tone.isNullOrEmpty().not()){
                ViewAnimations.appear(view.toneLayout)
                view.toneView.text = m.tone?.toStyledText()
                delay(600L)
            }
            if(m.final.isNullOrEmpty().not()){
                ViewAnimations.appear(view.finalLayout)
                view.finalView.text = m.final?.toStyledText()
            }
            ViewAnimations.reveal(view.continueView)
        }
        // Only the first tap moves on
        val enableNext = BooleanArray(1){true}
        view.continueView.setOnClickListener {
            // The flag sits in a one-element array so the lambda can clear it. Later taps are
            // ignored, and next() runs at most once.
            if(enableNext[0]){
                enableNext[0] = false
                listener?.next()
            }
        }
    }
}
