/*
 * A full-screen guide page that logs a page view when built and styles a message bubble. Once the
 * scroll view is laid out, it splits the lesson's list across two marquee rows. A main-thread
 * coroutine then plays a timed sequence: avatar fade-in, the content typed out, the marquees
 * revealed, and the continue button sliding in. The source tag from nugMode is used in the
 * analytics events and passed to both marquee adapters.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.adapter.BindingFrameLayout as BaseBindingLayout
import ui.show
import com.jalvemex.library.util.AnimUtil
import com.cylazo.course.template.guide.adapter.MarqueeSparringAdapter
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.model.LessonGuide
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.dpToPx
import listener.ContinueListener
import app.binding2.LessonGuideSparringBinding as LayoutLessonGuideSparringBinding

@SuppressLint("ViewConstructor")
class LayoutLessonGuideSparring(
    context: Context,
    val localPath: String,
    private val lessonGuide: LessonGuide,
    val listener: ContinueListener?,
    private val nugMode: Boolean
) : BaseBindingLayout<LayoutLessonGuideSparringBinding>(context, LayoutLessonGuideSparringBinding::inflate) {

    /**
     * Delay in milliseconds per typed character, so 100 characters of content take about 1.5 s to
     * appear.
     */
    private val charDelay = 15L
    /**
     * "nug" when nugMode is true, otherwise "home". It is appended to the page-view event name and
     * sent as the click event's "source" value.
     */
    private val source by lazy { if (nugMode) {"nug"} else {"home"} }

    init {
        EventTracker.trackPageView(this, "guide_scene_pageview_$source", false)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The bubble shape gets 4 dp for the first radius argument and 12 dp for the other three.
        val left = context.dpToPx(4).toFloat()
        val right = context.dpToPx(12).toFloat()
        val color = if (LocalDataUtil.instance.isNightMode()) "#303132" else "#FFFFFF"
        binding.guideSparringMessageView.background = DrawableUtil.ShapeBuilder.build(
            color, left, right, right, right)
        // Posting defers this until after layout, so measuredHeight is real. The content is then
        // at least as tall as the visible scroll area.
        binding.guideSparringScrollView.post {
            binding.guideSparringContentView.minimumHeight = binding.guideSparringScrollView.measuredHeight
            lessonGuide.list?.let { buddies ->
                val half = buddies.size / 2
                // Integer halving puts the smaller part first. With 5 items, row one gets indices
                // 0–1 and row two gets 2–4. An empty list gives two empty adapters.
                binding.marquee1View.adapter = MarqueeSparringAdapter(buddies.subList(0, half), source = source)
                binding.marquee2View.adapter = MarqueeSparringAdapter(buddies.subList(half, buddies.size), true, source = source)
            }
        }

        // The coroutine is not tied to the view, so every step checks hasBinding() before touching
        // views after a delay.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            if (hasBinding()) {
                AnimUtil.fadeIn(binding.guideSparringAvatarView)
            }
            delay(500)
            var displayText = ""
            if (hasBinding()) {
                binding.guideSparringMessageView.show()
                // Types the message out one character at a time.
                lessonGuide.content?.forEach { c ->
                    displayText += c
                    // Once the binding is gone, the loop still waits out every character but skips
                    // the updates.
                    delay(charDelay)
                    if (hasBinding()) {
                        binding.guideSparringMessageView.text = displayText
                    }
                }
            }
            if (hasBinding()) {
                // Positions are reset before the fade, so both marquees appear from their starting
                // point.
                binding.marquee1View.resetPosition()
                binding.marquee2View.resetPosition()
                AnimUtil.alphaIn(binding.marquee1View, 200)
                AnimUtil.alphaIn(binding.marquee2View, 200)
            }
            delay(300)
            if (hasBinding()) {
                AnimUtil.fadeSlideInVertically(binding.continueView, context.dpToPx(50).toFloat(), 300)
            }
        }
        // Each tap logs the click and calls next. With a null listener, a tap only logs.
        binding.continueView.setClickListener {
            EventTracker.logEvent(this, "guide_scene_continue_click", "source", source)
            listener?.next()
        }
    }
}
