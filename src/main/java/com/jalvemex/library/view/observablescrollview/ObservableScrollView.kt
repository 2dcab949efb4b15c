/*
 * Forwards the new top offset from each scroll change. It reports each touch-down and each release
 * or cancel; on release it compares scrollY with the value saved at touch-down to report UP, DOWN
 * or STOP.
 */
package com.jalvemex.library.view.observablescrollview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView that tells its callbacks its vertical scroll position and touches.
 */
open class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    private var callbacks: ObservableScrollViewCallbacks? = null
    private var downScrollY = 0

    fun setScrollViewCallbacks(listener: ObservableScrollViewCallbacks?) {
        callbacks = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new vertical scroll position in px.
        callbacks?.onScrollYChanged(t)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        callbacks?.let { cb ->
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Saved so that the release can be compared with it.
                    downScrollY = scrollY
                    cb.onDownMotionEvent()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    cb.onUpOrCancelMotionEvent(
                        when {
                            // For example, scrollY 0 at down and 80 at release gives UP; no
                            // movement gives STOP.
                            scrollY > downScrollY -> ScrollState.UP
                            scrollY < downScrollY -> ScrollState.DOWN
                            else -> ScrollState.STOP
                        }
                    )
                }
            }
        }
        // ScrollView gets every event as well, so scrolling still works while callbacks are set.
        return super.onTouchEvent(ev)
    }
}
