/*
 * Builds a full-screen guide step from a LessonGuide. After layout, it fills in the pinyin, the
 * text, the key-coloured content and the subject animation, then attaches an
 * OptionsLayoutGuideXZT. That layout gets the same guide and uses this view as its action
 * listener. success() plays the optional success animation, then after a delay reveals the
 * continue button by growing a spacer; continue calls listener.next() once.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import app.adapter.BindingFrameLayout as BaseBindingFrameLayout
import ui.show
import app.ui3.setHtmlText as showContent
import app.ui3.setTextOrHide as showText
import com.jalvemex.library.util.AnimUtil
import com.cylazo.course.options.OptionsLayoutGuideXZT
import com.cylazo.ext.Result
import com.cylazo.ext.applyGuideKeyColors
import com.cylazo.ext.loadLottieAnimation as playLottie
import com.cylazo.ext.runDelayed
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.ExerciseItem
import com.cylazo.model.LessonGuide

import listener.ContinueListener
import listener.ExerciseActionListener

import app.binding2.LessonGuideXztBinding

/**
 * The constructor takes non-standard arguments, so the view is built in code rather than inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class LayoutLessonGuideXZT(
    context: Context,
    val localPath: String,
    val m: LessonGuide,
    val listener: ContinueListener?):
    BaseBindingFrameLayout<LessonGuideXztBinding>(context, LessonGuideXztBinding::inflate),
    ExerciseActionListener {

    /** View's own detached flag (ExerciseActionListener's default would hide it). */
    override fun setDetached(s: Boolean) = super<BaseBindingFrameLayout>.setDetached(s)

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // Posting waits for layout so the scroll view's measured height is known; read earlier, it
        // could be zero. Any exception during setup is only printed, which leaves the view partly
        // filled.
        binding.scrollView.post {
            try {
                binding.mainLayout.minimumHeight = binding.scrollView.measuredHeight
                binding.pinyinView.showText(m.pinyin)
                binding.textView.showText(m.text?.toDisplayText())
                binding.contentView.showContent(m.content?.toDisplayText().applyGuideKeyColors(m.keys))
                binding.svgaImageView.playLottie(m.subjectSVGAJson?:"", localPath)
                // Odd results place the success animation at the end
                if ((m.result ?: 0) % 2 != 0) {
                    (binding.successSvgaImageView.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.END
                }
                // Only the first click continues
                var enableNext = true
                // The flag is captured by the lambda and never reset, so this view can advance the
                // lesson only once.
                binding.continueView.setOnClickListener {
                    if (enableNext) {
                        enableNext = false
                        listener?.next()
                    }
                }
                var options = OptionsLayoutGuideXZT(context).setup()
                options.gravity = Gravity.BOTTOM
                options.setActionListener(this)

                binding.itemLayout.addView(options)
                options.setData(m)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSelectionChanged(b: Boolean?) {
    }

    override fun onResult(result: Result, v: View, item: ExerciseItem?) {
    }

    override fun success() {
        // With no successSVGAJson, the success animation is left untouched and only the continue
        // reveal runs.
        m.successSVGAJson?.let {
            binding.successSvgaImageView.show()
            binding.successSvgaImageView.playLottie(it, localPath)
        }
        runDelayed(500L) {
            // measure(0, 0) uses unspecified specs, which gives the hidden button its natural
            // height. The spacer then grows to 1.5 times that height using integer division, e.g.
            // 41 + 41/2 = 61 px.
            binding.continueView.measure(0,0)
            AnimUtil.animateHeight(binding.submitHeightView, (binding.continueView.measuredHeight+binding.continueView.measuredHeight/2).toFloat())
            AnimUtil.showAnimated(binding.continueView)
        }
    }

    override fun onComplete() {
    }

    override fun onAnswer(isCorrect: Boolean) {
    }
}
