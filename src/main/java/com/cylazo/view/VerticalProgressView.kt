/*
 * Paints a rounded track over the whole view, then a second rounded bar from the top down to
 * animatedProgress of the height. animatedProgress is a plain field, so setting it does not call
 * invalidate.
 */
package com.cylazo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Vertical bar filled from the top to animatedProgress (0..1) of its height.
 */
class VerticalProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var animatedProgress = 0f
    var trackColor = 0x1A19B0F8
    var progressColor = 0xFF19B0F8.toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val r = width / 2f
        paint.color = trackColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.color = progressColor
        // Progress is clamped to 0..1: on a 200 px tall view, 0.25 fills the top 50 px.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height * animatedProgress.coerceIn(0f, 1f), r, r, paint)
    }
}
