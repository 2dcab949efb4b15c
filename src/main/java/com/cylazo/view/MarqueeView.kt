package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list that scrolls by itself without end; its adapters report an endless count and
 * wrap positions around their items.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private val step = object : Runnable {
        override fun run() {
            scrollBy(2, 0)
            postDelayed(this, 16)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun startScroll() {
        removeCallbacks(step)
        post(step)
    }

    /** Starts the marquee offset by offsetDp (the rows begin part-way in) and scrolling. */
    fun applyOffset(offsetDp: Float) {
        scrollBy((offsetDp * resources.displayMetrics.density).toInt(), 0)
        startScroll()
    }

    fun stopAutoScroll() {
        removeCallbacks(step)
    }

    // The marquee moves only by itself; touches go to its items.
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = false

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }
}
