/*
 * Draws a pill-shaped track with a solid thumb one third of its width. The thumb slides from the
 * left end to the right end as setProgress goes from 0 to 1.
 */
package com.cylazo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Small scroll indicator: a thumb a third of the track wide, placed by progress (0..1).
 */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setProgress(value: Float) {
        // Out-of-range values are clamped, so the thumb never leaves the track.
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height makes both ends fully round.
        val r = height / 2f
        paint.color = 0x1A19B0F8
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        val thumb = width / 3f
        // The thumb travels over the remaining two thirds: on a 300 px view the thumb is 100 px
        // wide, and at progress 0.5 its left edge is at 100.
        val left = (width - thumb) * progress
        paint.color = 0xFF19B0F8.toInt()
        canvas.drawRoundRect(left, 0f, left + thumb, height.toFloat(), r, r, paint)
    }
}
