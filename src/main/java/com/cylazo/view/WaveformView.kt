/*
 * Draws one horizontal line across the full width at the vertical centre, using a 6 px
 * round-capped orange stroke. The paint is built once, and onDraw redraws the line from the
 * current size on every pass.
 */
package com.cylazo.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class WaveformView: View {

    /**
     * Only the attribute constructor exists, so the view is meant to be created from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FEAC2B")
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
    }

    init {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200  // 200ms
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                invalidate()  // Trigger redraw for animation
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The start and end Y are equal, which keeps the line flat at half the height.
        val startY = height / 2f  // Horizontal center Y
        val endY = height / 2f

        // Draw the line
        canvas.drawLine(0f, startY, width.toFloat(), endY, paint)
    }
}
