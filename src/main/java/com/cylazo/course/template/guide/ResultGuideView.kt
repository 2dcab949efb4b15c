/*
 * Full-screen result page. It shows the guide's content with key colours, lists resultList through
 * LessonMultiAdapter, and reveals the continue button after 500 ms.
 */
package com.cylazo.course.template.guide

import android.view.View
import android.widget.FrameLayout
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.adapter.LessonMultiAdapter
import com.cylazo.ext.applyGuideKeyColors as applyColoredKeys
import com.cylazo.ext.nextAction
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonGuide
import app.binding2.LessonGuideXztResultBinding
import listener.GuideListener
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import app.adapter.BindingFrameLayout

class ResultGuideView(context: LessonGuideActivity, val localPath: String, m: LessonGuide, val listener: GuideListener?) : BindingFrameLayout<LessonGuideXztResultBinding>(context, LessonGuideXztResultBinding::inflate) {

    init {
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        ViewUtils.setSpannedText(binding.contentView, applyColoredKeys(m.content?.withRtlMark(), m.keys))
        binding.recyclerView.adapter = LessonMultiAdapter(localPath, m.resultList)

        // lets the continue button fire only once
        val ref = Ref.BooleanRef()
        ref.element = true
        // Kind 10 falls into ClickActionListener's else branch and continues through this view's
        // listener only on the first tap.
        binding.continueView.setClickListener { ClickActionListener(10, ref, this).invoke(binding.continueView) }

        // The button stays hidden for the first 500 ms, so the page can be seen before continuing.
        nextAction(500L) {
            binding.continueView.visibility = View.VISIBLE
        }
    }
}
