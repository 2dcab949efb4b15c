/*
 * Full-screen guessing guide page. It logs a pageview and starts LayoutLessonGuideXZTNew2 in the
 * view's scope when created, then reacts to answers as a GuideActionListener. onSuccess logs a
 * right-click event and plays the optional success animation, which GuideLambda kind 0 hides when
 * it ends. It then grows the spacer and tints and slides in the continue button. error only logs.
 * Every event carries the source label "nug" or "home", taken from guessing.
 */
package com.cylazo.course.template.guide

import android.view.View
import android.widget.FrameLayout
import androidx.datastore.preferences.AnalyticsTracker
import anim.ActionWrapper
import anim.animateHeightWithDuration
import anim.fadeSlideInWithDuration
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.Result
import com.cylazo.ext.launchInViewScope as launchOnView
import com.cylazo.ext.loadLottieAnimation
import com.cylazo.model.ExerciseItem
import com.cylazo.model.LessonGuide
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.LessonGuideXztBinding2
import guide.GuideActionListener
import listener.GuideListener
import ui.ViewUtils
import util.DensityUtils
import app.adapter.BindingFrameLayout

class GuessingGuideView(context: LessonGuideActivity, val localPath: String, val m: LessonGuide, val listener: GuideListener?, val guessing: Boolean) : BindingFrameLayout<LessonGuideXztBinding2>(context, LessonGuideXztBinding2::inflate), GuideActionListener {

    /**
     * Computed once on first use; guessing is a val, so the label cannot change afterwards.
     */
    private val source: String by lazy {
        if (guessing) "nug" else "home"
    }
    val timeoutMs: Long = 15L

    init {
        // -1 is MATCH_PARENT, so the page fills its parent in both directions.
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        AnalyticsTracker.logEvent(this, "guide_guessing_" + m.code + "_pageview_" + source)
        launchOnView(this, LayoutLessonGuideXZTNew2(this, context, null))
    }

    override fun onCheck(check: Boolean?) {
    }

    override fun onResult(result: Result, v: View, item: ExerciseItem?) {
    }

    override fun onToggle(toggle: Boolean) {
    }

    override fun onSuccess() {
        AnalyticsTracker.logEvent(this, "guide_guessing_" + m.code + "_right_click", "source", source)
        val successSVGAJson = m.successSVGAJson
        if (successSVGAJson != null) {
            ViewUtils.show(binding.successSvgaImageView)
            // The end listener is attached before loading starts, so the hide step is in place for
            // the first play.
            binding.successSvgaImageView.addAnimatorListener(ActionWrapper(0) { GuideLambda(this, 0).invoke() })
            binding.successSvgaImageView.loadLottieAnimation(successSVGAJson, localPath)
        }
        // The spacer grows over 200 ms to 40 dp plus the continue button's measured height; at
        // density 2 with a 100 px button that is 80 + 100 = 180 px.
        animateHeightWithDuration(200L, DensityUtils.dpToPx(context, 40) + binding.continueView.measuredHeight, binding.submitNewHeightView)
        // cached night mode flag, else the stored preference
        val nightSwitch = AppPrefs.nightMode ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        // Uses a darker green in night mode and a lighter one otherwise.
        binding.continueView.setColor(if (nightSwitch) {
            "#38814A"
        } else {
            "#5CD47A"
        })
        // The button slides in from 46 dp over 300 ms.
        fadeSlideInWithDuration(binding.continueView, DensityUtils.dpToPx(context, 46).toFloat(), 300L)
    }

    override fun error() {
        AnalyticsTracker.logEvent(this, "guide_guessing_" + m.code + "_error_click", "source", source)
    }

    companion object {
        /** The page's analytics source: "nug" in the new-user guessing guide, else "home". */
        fun eventParams(view: GuessingGuideView): String = view.source
    }
}
