/*
 * Draws a pill-shaped bar: first the full-width background, then the filled part over it, both
 * with a corner radius of half the height. The integer setters set the value and redraw at once.
 * setProgressWithAnimator runs a 500 ms animation from the current value to the clamped target and
 * hands each frame to UpdateListenerAdapter with kind 14.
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

/** A rounded progress bar: [animatedProgress] percent of the width in [progressColor] over [bgColor]. */
open class TxProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var animatedProgress = 0f
    @set:JvmName("assignProgressColor")
    var progressColor = Color.parseColor("#11DC90")
    var bgColor = Color.parseColor("#EEEFF2")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setProgressColor(color: Int) { progressColor = color; invalidate() }

    fun setProgress(value: Int) { animatedProgress = value.coerceIn(0, 100).toFloat(); invalidate() }

    /**
     * Integer division, and a zero or negative total shows as empty: 1 of 3 gives 33, and 5 of 0
     * gives 0.
     */
    fun setProgress(current: Int, total: Int) = setProgress(if (total <= 0) 0 else current * 100 / total)

    fun updateProgress(value: Int) = setProgress(value)

    fun setProgressWithAnimator(value: Float) {
        ValueAnimator.ofFloat(animatedProgress, value.coerceIn(0f, 100f)).apply {
            duration = 500L
            addUpdateListener(UpdateListenerAdapter(this@TxProgressView, 14))
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = bgColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = progressColor
        // Only the right edge moves, so the fill reuses the background's rect. At 50 percent on a
        // 200-px bar, the fill ends at 100.
        rect.right = width * animatedProgress / 100f
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
