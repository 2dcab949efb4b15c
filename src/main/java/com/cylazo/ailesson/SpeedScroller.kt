/*
 * A LinearSmoothScroller whose per-pixel scroll time is a settable constant rather than a value
 * based on display density.
 */
package com.cylazo.ailesson

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedScroller(activity: AiBaseChatActivity) : LinearSmoothScroller(activity) {
    /**
     * This is milliseconds per pixel, so 0.4 makes a 1000-pixel scroll take about 400 ms.
     */
    private var speed = 0.4f
    fun setSpeed(speed: Float) {
        this.speed = speed
    }
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return speed
    }
}
