/*
 * A full-screen guide page that shows the lesson content at once, with its keys colored. A
 * main-thread coroutine then reveals text, optional character, pinyin, optional spelling and the
 * continue button at 600 ms steps. The continue button forwards to the listener once.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.adapter.BindingFrameLayout as BaseBindingLayout
import app.ui3.setTextOrHide as applyText
import com.jalvemex.library.util.AnimUtil
import com.cylazo.ext.applyGuideKeyColors
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonGuide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ContinueListener
import app.binding2.LessonGuideTextBinding as LayoutLessonGuideTextBinding

@SuppressLint("ViewConstructor")
class LayoutLessonGuideText(
    context: Context,
    val localPath: String,
    private val lessonGuide: LessonGuide,
    val listener: ContinueListener?
) : BaseBindingLayout<LayoutLessonGuideTextBinding>(context, LayoutLessonGuideTextBinding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // This runs synchronously in init, so the content is in place before any animation starts.
        binding.contentView.applyText(
            applyGuideKeyColors(lessonGuide.content?.toDisplayText(), lessonGuide.keys)
        )
        GlobalScope.launch(Dispatchers.Main) {
            delay(600)
            if (hasBinding()) {
                // A null pinyin or text leaves the view empty.
                binding.pinyinView.text = lessonGuide.pinyin
                binding.textView.text = lessonGuide.text?.toDisplayText()
                AnimUtil.fadeIn(binding.textView)
                // Each 600 ms delay sits inside its hasBinding() check, so once the view is gone the
                // later steps run without waiting.
                delay(600)
            }
            // When the character is null or empty, its step and its 600 ms wait are both skipped.
            // So the continue button appears after 2400 ms with a character and 1800 ms without.
            if (!lessonGuide.character.isNullOrEmpty()) {
                if (hasBinding()) {
                    binding.characterView.text = lessonGuide.character?.toDisplayText()
                    AnimUtil.fadeIn(binding.characterLayout)
                    delay(600)
                }
            }
            if (hasBinding()) {
                // The pinyin text was set at the first step but stays unrevealed until here, after
                // the character.
                AnimUtil.fadeIn(binding.pinyinView)
                delay(600)
            }
            if (hasBinding()) {
                if (!lessonGuide.spelling.isNullOrEmpty()) {
                    binding.spellingView.text = lessonGuide.spelling?.toDisplayText()
                    AnimUtil.fadeIn(binding.spellingLayout)
                }
                // The continue button enters whether or not a spelling was shown.
                AnimUtil.enterFromBottom(binding.continueView)
            }
        }
        // This is cleared on the first click and never reset, so the listener's next() runs at
        // most once per view.
        var enableNext = true
        binding.continueView.setOnClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }
    }
}
