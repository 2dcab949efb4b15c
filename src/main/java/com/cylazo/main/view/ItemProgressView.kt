/*
 * Draws a full ring and, over it, an arc starting at 12 o'clock whose length comes from
 * sweepAngle, not from progress. The immediate setters clamp the value and turn it into degrees at
 * once. The timed setProgress stores progress but leaves sweepAngle to
 * ItemProgressAnimatorUpdater, which receives each frame of a 0-to-target animation.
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
import mainview.ItemProgressAnimatorUpdater

/**
 * A progress ring: a track in [bgColor] and, from the top, an arc of [sweepAngle] degrees in
 * [progressColor] for [progress] percent.
 */
open class ItemProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * The renamed JVM setters keep the generated property setters from clashing with the
     * setProgress, setProgressColor and setBgColor methods below.
     */
    @set:JvmName("assignProgress")
    var progress = 0
    var sweepAngle = 0f
    @set:JvmName("assignProgressColor")
    var progressColor = Color.parseColor("#11DC90")
    @set:JvmName("assignBgColor")
    var bgColor = Color.parseColor("#EEEFF2")
    private var circleWidth = 6f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val oval = RectF()

    fun setBgColor(color: Int) { bgColor = color; invalidate() }

    fun setProgressColor(color: Int) { progressColor = color; invalidate() }

    fun setCircleWidth(width: Int) { circleWidth = width.toFloat(); invalidate() }

    open fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        // 3.6 degrees per percent: 25 gives 90°, and 100 gives the full 360°.
        sweepAngle = progress * 3.6f
        invalidate()
    }

    fun setProgressValue(value: Int) = setProgress(value)

    /** The arc grows to [value] percent over [seconds]. */
    fun setProgress(value: Int, seconds: Float) {
        progress = value.coerceIn(0, 100)
        // The animation always starts at 0, not at the current sweep, so the arc regrows from
        // empty on each call. value(score) runs it over one second.
        ValueAnimator.ofFloat(0f, progress * 3.6f).apply {
            duration = (seconds * 1000).toLong()
            addUpdateListener(ItemProgressAnimatorUpdater(this@ItemProgressView, 0))
        }.start()
    }

    fun updateProgress(value: Int) = setProgress(value)

    fun value(score: Int) = setProgress(score, 1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = circleWidth / 2
        // The oval is inset by half the stroke because the stroke is centred on it, which keeps
        // the ring inside the view.
        oval.set(half, half, width - half, height - half)
        paint.strokeWidth = circleWidth
        paint.color = bgColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = progressColor
        canvas.drawArc(oval, -90f, sweepAngle, false, paint)
    }
}
