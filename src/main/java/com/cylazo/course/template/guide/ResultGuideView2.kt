/*
 * A result page that plays the guide's subject animation from localPath when one is given. It
 * fills the content area through the activity's bindingResultGuide in a coroutine launched on this
 * view. The continue button calls the listener's continueLesson only on its first tap.
 */
package com.cylazo.course.template.guide

import android.widget.FrameLayout
import app.binding2.LessonGuideResultBinding
import com.cylazo.R
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.CoroutineExt
import com.cylazo.ext.loadLottieAnimation
import com.cylazo.model.LessonGuide
import listener.GuideListener
import ui.show as visible
import app.adapter.BindingFrameLayout
import kotlin.jvm.internal.Ref

class ResultGuideView2(
    context: LessonGuideActivity,
    val localPath: String,
    guide: LessonGuide,
    val listener: GuideListener?,
    startLearnButton: Boolean,
) : BindingFrameLayout<LessonGuideResultBinding>(context, LessonGuideResultBinding::inflate) {

    init {
        this.binding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.binding.root.requestLayout()

        if(startLearnButton) this.binding.continueView.setText(context.getString(R.string.start_learn_chinese))

        // The animation view is made visible only when the guide has a non-empty subjectSVGAJson;
        // otherwise it keeps the visibility set by the layout.
        if (!guide.subjectSVGAJson.isNullOrEmpty()) {
            binding.svgaImageView.visible()
            binding.svgaImageView.loadLottieAnimation(guide.subjectSVGAJson ?: "", localPath)
        }

        // Children are removed first so the asynchronously bound content does not stack onto old
        // views.
        this.binding.contentLayout.removeAllViews()
        CoroutineExt.launch(this) {
            context.bindingResultGuide(guide, binding.contentLayout, context)
        }

        // The flag starts true and is cleared on the first tap, so repeated taps cannot continue
        // the lesson twice.
        val isClick = Ref.BooleanRef()
        isClick.element = true
        this.binding.continueView.setClickListener {
            if (isClick.element) {
                isClick.element = false
                listener?.continueLesson()
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
