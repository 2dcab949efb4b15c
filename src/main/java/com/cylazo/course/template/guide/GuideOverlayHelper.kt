/*
 * Full-screen sparring guide page: it logs a page view, draws a rounded bubble behind the message
 * view, and splits the guide's list across two marquees once layout has run. It can also keep the
 * scroll view pulled down, and it logs and continues the lesson on each continue tap. The source
 * tag, "nug" with autoScroll and "home" without, goes into the page-view event name, the continue
 * event and both marquee adapters.
 */
package com.cylazo.course.template.guide

import android.view.View
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.widget.FrameLayout
import app.binding2.LessonGuideSparringBinding
import listener.GuideListener
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.template.guide.adapter.MarqueeSparringAdapter
import com.cylazo.ext.launchInViewScope as launchWithLifecycle
import com.cylazo.model.LessonGuide
import com.cylazo.util.AppSettings
import util.DensityUtils
import kotlinx.coroutines.delay
import app.adapter.BindingFrameLayout

class GuideOverlayHelper(
    context: LessonGuideActivity,
    val localPath: String,
    private val lessonGuide: LessonGuide,
    val listener: GuideListener?,
    val autoScroll:Boolean
) : BindingFrameLayout<LessonGuideSparringBinding>(context, LessonGuideSparringBinding::inflate) {

    private val source by lazy { if (autoScroll) "nug" else "home" }

    private val timeout: Long = 15

    init {
        // page view event
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "guide_scene_pageview_${source}")

        layoutParams = FrameLayout.LayoutParams(-1,-1)
        val margin4 = DensityUtils.dp(context, 4)
        val margin12 = DensityUtils.dp(context, 12)
        // cached night mode, else the stored preference
        val color = if(AppSettings.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#FFFFFF"
        // Radii come in pairs clockwise from top-left, so the top-left corner is 4 dp and the
        // other three are 12 dp; the fill follows night mode with the same colors as
        // GuideColorProvider's mode 0.
        binding.guideSparringMessageView.background = ShapeDrawable(RoundRectShape(
            floatArrayOf(
                margin4.toFloat(), margin4.toFloat(),
                margin12.toFloat(), margin12.toFloat(), margin12.toFloat(), margin12.toFloat(),
                margin12.toFloat(), margin12.toFloat()
            ), null, null)).apply { this.paint.color = Color.parseColor(color) }

        // Posted so that measuredHeight is known; the content is then made at least as tall as the
        // scroll view.
        binding.guideSparringScrollView.post {
            binding.guideSparringContentView.minimumHeight = binding.guideSparringScrollView.measuredHeight

            lessonGuide.list?.let { list ->
                val mid = list.size/2
                // With 5 items mid is 2, so the first marquee gets items 0-1 and the second gets
                // 2-4; a null list leaves both marquees without adapters.
                binding.marquee1View.adapter = MarqueeSparringAdapter(list.subList(0, mid), false, source)
                binding.marquee2View.adapter = MarqueeSparringAdapter(list.subList(mid, list.size), true, source)
            }
        }

        launchWithLifecycle {
            if(autoScroll) {
                delay(300)
                // Every 300 ms it asks again for y 500000 while scrollY stays under 2,000,000, so
                // content added later is also scrolled into view.
                while (binding.guideSparringScrollView.scrollY<2_000_000) {
                    binding.guideSparringScrollView.smoothScrollTo(0, 500_000)
                    delay(300)
                }
            }
        }

        binding.continueView.setClickListener {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "guide_scene_continue_click", "source", source)
            listener?.continueLesson()
        }
    }

    /** The continue button's tap: the lesson moves on. */
    fun onContinueClick(view: View) {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "guide_scene_continue_click", "source", source)
        listener?.continueLesson()
    }
}
