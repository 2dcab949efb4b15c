package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * End-of-lesson page; it fades in when shown.
 */
class OverPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun showFadeIn() {
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(300).start()
    }

    /** Fades the page in, then runs onEnd (the screen's next step). */
    fun showFadeIn(onEnd: () -> Any) {
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(300).withEndAction { onEnd() }.start()
    }

    /** The study plan page over a finished lesson (data: its StudyFadeIn); a tap on it runs back. */
    fun showFadeIn(data: Any?, back: () -> Unit) {
        showFadeIn()
        setOnClickListener { back() }
    }

    /** [showFadeIn] under the name the unit report's Continue calls (CourseResultClickListener). */
    fun show(data: Any?, back: () -> Unit) = showFadeIn(data, back)
}
