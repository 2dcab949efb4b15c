/*
 * Full-screen lesson guide page. Binding is deferred to LessonGuideBinder, posted on the scroll
 * view. The lesson can continue in two ways: the continue button, which fires once through a
 * shared flag, and onSuccess, which continues 500 ms after each right pick reported by the
 * options. The check, result, toggle and error callbacks do nothing here.
 */
package com.cylazo.course.template.guide

import android.view.View
import android.widget.FrameLayout
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.Result
import com.cylazo.ext.loadLottieAnimation
import com.cylazo.ext.nextAction
import com.cylazo.model.ExerciseItem
import com.cylazo.model.LessonGuide
import app.binding2.LessonGuideXztBinding
import guide.GuideActionListener
import listener.ExerciseActionListener
import listener.GuideListener
import ui.ViewUtils
import app.adapter.BindingFrameLayout

class LessonGuideView(context: LessonGuideActivity, val localPath: String, val m: LessonGuide, val listener: GuideListener?) : BindingFrameLayout<LessonGuideXztBinding>(context, LessonGuideXztBinding::inflate), GuideActionListener, ExerciseActionListener {

    /** View's own detached flag (ExerciseActionListener's default would hide it). */
    override fun setDetached(s: Boolean) = super<BindingFrameLayout>.setDetached(s)

    init {
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        // Posting delays binding until after layout, so LessonGuideBinder can read measured
        // heights and widths.
        binding.scrollView.post(LessonGuideBinder(this, context))
    }

    override fun onCheck(check: Boolean?) {
    }

    override fun onResult(result: Result, v: View, item: ExerciseItem?) {
    }

    override fun onToggle(toggle: Boolean) {
    }

    override fun onSuccess() {
        val successSVGAJson = m.successSVGAJson
        if (successSVGAJson != null) {
            ViewUtils.show(binding.successSvgaImageView)
            binding.successSvgaImageView.loadLottieAnimation(successSVGAJson, localPath)
        }
        // The 500 ms delay leaves time to see the success animation before the lesson moves on;
        // nothing here stops repeated calls from each continuing.
        nextAction(500L) {
            // A null listener skips continuing; a listener that is not a GuideListener throws
            // here.
            listener?.let { (it as GuideListener).continueLesson() }
        }
    }

    override fun error() {
    }

    /** The guide's options (OptionsLayoutGuideXZT) report a right pick here. */
    override fun success() = onSuccess()
}
