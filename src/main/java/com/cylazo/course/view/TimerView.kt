package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.cylazo.view.SCTextView

/**
 * Countdown in whole seconds for timed exercises; it shows the seconds left and tells its
 * listener at zero. While paused the count holds.
 */
class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SCTextView(context, attrs) {

    private var listener: ActionTimerListener? = null
    private var left = 0
    var running = false
    var isPaused = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            if (!isPaused) {
                left -= 1
                text = left.coerceAtLeast(0).toString()
                if (left <= 0) {
                    running = false
                    listener?.onComplete()
                    return
                }
            }
            postDelayed(this, 1000)
        }
    }

    fun setCompleteListener(listener: ActionTimerListener) {
        this.listener = listener
    }

    fun start(seconds: Int) {
        removeCallbacks(tick)
        stopped = false
        left = seconds
        isPaused = false
        running = true
        text = seconds.toString()
        postDelayed(tick, 1000)
    }

    fun resume() {
        isPaused = false
    }

    fun cancel() {
        running = false
        removeCallbacks(tick)
    }

    fun reset() {
        cancel()
        left = 0
        isPaused = false
        text = ""
    }

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }

    /** Seconds left on the countdown. */
    val duration: Int get() = left

    fun setCountdown(seconds: Int) = start(seconds)

    fun startCountdown(seconds: Int) = start(seconds)

    /** Counts again from seconds (the audio's length plus the answer time). */
    fun follow(seconds: Int) = start(seconds)

    /** Set when the exercise is finished: the countdown stops for good. */
    var stopped = false
        set(value) {
            field = value
            if (value) cancel()
        }

    /** The ring countdown's state (TickSubscriber kind 1): elapsed ms, the sweep angle, done flag. */
    var elapsed = 0L
    var angle = 0L
    var finished = false
    val paused: Boolean
        get() = isPaused
    val completeListener: ActionTimerListener?
        get() = listener

    /** Shows the seconds at the end of the view instead of its centre. */
    var rightText = false
        set(value) {
            field = value
            gravity = if (value) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.CENTER
        }
}
