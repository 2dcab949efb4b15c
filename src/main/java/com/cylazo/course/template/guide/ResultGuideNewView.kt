/*
 * A result page shown at the end of the guide. After making itself full-screen, it clears the
 * content area and fills it through the activity's bindingResultGuide2 inside a coroutine launched
 * on this view. The continue button forwards exactly one tap to the listener.
 */
package com.cylazo.course.template.guide

import android.widget.FrameLayout
import app.binding2.LessonGuideResultBinding
import com.cylazo.R
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.CoroutineExt
import com.cylazo.model.LessonGuide
import listener.GuideListener
import app.adapter.BindingFrameLayout
import kotlin.jvm.internal.Ref

class ResultGuideNewView(
    context: LessonGuideActivity,
    val localPath: String,
    guide: LessonGuide,
    val listener: GuideListener?,
    startLearnButton: Boolean,
) : BindingFrameLayout<LessonGuideResultBinding>(context, LessonGuideResultBinding::inflate) {

    val timeoutMillis: Long = 15

    init {
        this.binding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.binding.root.requestLayout()

        // When requested, the start-learning label replaces the continue label.
        if(startLearnButton) this.binding.continueView.setText(context.getString(R.string.start_learn_chinese))

        this.binding.contentLayout.removeAllViews()
        CoroutineExt.launch(this) {
            context.bindingResultGuide2(this@ResultGuideNewView, guide, context)
        }

        // One-shot guard: the first tap clears the flag and calls continueLesson, later taps do
        // nothing, and the flag is never set back.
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
