/*
 * Shows one lesson guide step. The content text, with its keys highlighted, is set at once. A
 * main-thread coroutine then fills and animates the text, the optional character, the pinyin and
 * the optional spelling in turn, and finally reveals the continue control. The coroutine and the
 * click handler share only the inflated view, and the handler passes a single tap to the listener.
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
import com.cylazo.ext.withRtlMark as toStyledText
import com.cylazo.model.LessonGuide
import kotlinx.android.synthetic.main.layout_lesson_guide_text.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LayoutLessonGuideText(context: Context, val localPath: String, private val m: LessonGuide, val listener: GuideStepListener?): FrameLayout(context){
    var view:View
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Inflating with no parent drops the root's XML layout params, so addView gives it
        // FrameLayout's default params instead.
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_text, null)
        addView(view)
        view.contentView.setTextContent(m.content?.toStyledText().highlightKeys(m.keys))
        // Reveal the guide parts one after another
        GlobalScope.launch(Dispatchers.Main) {
            // Each pause is 600 ms. With both character and spelling present, continue appears
            // after 2400 ms; with neither, it appears after 1800 ms.
            delay(600L)
            // The pinyin text is set here, but its view only appears after the text and the
            // optional character.
            view.pinyinView.text = m.pinyin.toString()
            view.textView.text = m.text.toString().toStyledText()
            ViewAnimations.appear(view.textView)
            delay(600L)
            if(m.character.isNullOrEmpty().not()) {
                view.characterView.text = m.character?.toStyledText()
                ViewAnimations.appear(view.characterLayout)
                delay(600L)
            }
            ViewAnimations.appear(view.pinyinView)
            delay(600L)
            if(m.spelling.isNullOrEmpty().not()) {
                view.spellingView.text = m.spelling?.toStyledText()
                ViewAnimations.appear(view.spellingLayout)
            }
            ViewAnimations.reveal(view.continueView)
        }
        // Only the first tap moves on
        val enableNext = BooleanArray(1){true}
        view.continueView.setOnClickListener {
            // The one-element array is a mutable flag that the lambda captures, so repeated taps
            // call next() at most once. With a null listener the flag still flips.
            if(enableNext[0]){
                enableNext[0] = false
                listener?.next()
            }
        }
    }
}
