/*
 * Draws a white outlined square over the camera preview. Its size and position come from the
 * view's current width and height, and they are worked out again on every draw.
 */
package com.cylazo.qr_scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The frame drawn over the camera preview: a square two thirds of the width, centred. */
class ScanOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // 4 dp turned into pixels, so the line is equally thick at any screen density.
        strokeWidth = 4 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: width 900 and height 1600 give side 600, left 150 and top 500, so the square
        // spans 150 to 750 across and 500 to 1100 down. A view shorter than the side gives a
        // negative top, and the square is clipped.
        val side = width * 2f / 3
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(RectF(left, top, left + side, top + side), paint)
    }
}
