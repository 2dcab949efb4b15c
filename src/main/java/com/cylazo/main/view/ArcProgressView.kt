/*
 * Draws a 270° gauge as two strokes on one oval: first the full track, then the filled part on
 * top. Both start at 135°, the lower left, and run clockwise. setProgress never writes
 * animatedProgress itself. It starts an 800 ms animation from the current value and hands each
 * frame to UpdateListenerAdapter with this view and kind, which subclasses can override.
 */
package com.cylazo.main.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.animation.UpdateListenerAdapter

/** A 270° gauge filled to [animatedProgress] percent, with the number in the middle when shown. */
open class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var animatedProgress = 0f
    private var showNum = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; strokeWidth = 12f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 40f; color = Color.parseColor("#FEAC2B") }
    private val oval = RectF()

    fun setShowNum(show: Boolean) { showNum = show; invalidate() }

    fun setProgress(value: Float) {
        // The target is clamped to 0..100, so 150 animates to 100.
        ValueAnimator.ofFloat(animatedProgress, value.coerceIn(0f, 100f)).apply {
            duration = 800L
            addUpdateListener(UpdateListenerAdapter(this@ArcProgressView, kind))
        }.start()
    }

    /** The update kind of [UpdateListenerAdapter] that drives this view. */
    protected open val kind = 11

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by the stroke width on every side so the round-capped stroke stays
        // inside the view.
        oval.set(paint.strokeWidth, paint.strokeWidth, width - paint.strokeWidth, height - paint.strokeWidth)
        paint.color = Color.parseColor("#EEEFF2")
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = Color.parseColor("#FEAC2B")
        // The sweep is proportional to progress: 50 percent gives 135° of the 270°.
        canvas.drawArc(oval, 135f, 270f * animatedProgress / 100f, false, paint)
        // The number is truncated, so 67.8 shows 67. The y passed to drawText is the baseline, so
        // a third of the text size is added to bring the digits roughly to the middle.
        if (showNum) canvas.drawText("${animatedProgress.toInt()}", width / 2f, height / 2f + textPaint.textSize / 3, textPaint)
    }
}
