/*
 * After each scroll it passes computeVerticalScrollOffset to the callbacks. It also reports each
 * touch-down and each release or cancel; on release it compares the offset with the one saved at
 * touch-down to report the direction. With no callbacks set, touches go straight to RecyclerView.
 */
package com.jalvemex.library.view.observablescrollview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that tells its callbacks its vertical scroll position and touches.
 */
open class ObservableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var callbacks: ObservableScrollViewCallbacks? = null
    private var downScrollY = 0

    fun setScrollViewCallbacks(listener: ObservableScrollViewCallbacks?) {
        callbacks = listener
    }

    /** Scrolls to the row at [y] pixels down, rows taken as high as the first one; nothing before the first row is laid out. */
    fun scrollVerticallyTo(y: Int) {
        // With no laid-out child there is no row height, so nothing scrolls; for example, rows 50
        // px tall and y 230 give position 4.
        val rowHeight = getChildAt(0)?.height ?: return
        // A zero-height row is skipped to avoid dividing by zero.
        if (rowHeight > 0) scrollToPosition(y / rowHeight)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        callbacks?.onScrollYChanged(computeVerticalScrollOffset())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        callbacks?.let { cb ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Saved so that the release can be compared with it.
                    downScrollY = computeVerticalScrollOffset()
                    cb.onDownMotionEvent()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val scrollY = computeVerticalScrollOffset()
                    cb.onUpOrCancelMotionEvent(
                        when {
                            // A larger offset at release means the content moved up; for example,
                            // 120 at down and 300 at up gives UP, and equal offsets give STOP.
                            scrollY > downScrollY -> ScrollState.UP
                            scrollY < downScrollY -> ScrollState.DOWN
                            else -> ScrollState.STOP
                        }
                    )
                }
            }
        }
        // RecyclerView always gets the event as well, so the callbacks never consume a touch.
        return super.onTouchEvent(e)
    }
}
