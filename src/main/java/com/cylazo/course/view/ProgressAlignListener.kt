/*
 * One-shot listener: after the next layout it removes itself, animates the seek bar from start to
 * start + length, and slides the animation view so its right edge sits at the matching share of
 * the layout width.
 */
package com.cylazo.course.view

import android.view.View

class ProgressAlignListener(
    private val layout: ProgressLayout,
    private val start: Int,
    private val length: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val w = layout.width
        // Integer maths, e.g. width 400, start 20, length 30 and max 100 give 200.
        val targetRight = (w * (start + length) / layout.binding.seekBar.max)
        layout.animateProgress(layout.binding.seekBar, start, start + length)
        val diff = targetRight - layout.binding.animationView.measuredWidth - layout.binding.animationView.x
        if (diff != 0f) layout.animateViewX(layout.binding.animationView, diff)
    }
}
