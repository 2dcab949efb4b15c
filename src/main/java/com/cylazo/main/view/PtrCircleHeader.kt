/*
 * Draws one filled circle centred in the view, with radius animatedProgress times half the shorter
 * side: 0 shows nothing and 1 touches the edges. Nothing here invalidates, so whoever sets
 * animatedProgress must redraw.
 */
package com.cylazo.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The pull-to-refresh header: a circle that grows with [animatedProgress] (0 to 1) in [paint]'s colour. */
class PtrCircleHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var animatedProgress = 0f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FEAC2B") }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f * animatedProgress, paint)
    }
}
