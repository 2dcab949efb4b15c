/*
 * In onDraw, a rounded pill is painted behind the text before the text itself: the button colour
 * at progress 100, otherwise a track with a part filled from the left. All three colours start at
 * 0 (transparent). Their setters store the value without redrawing; only setting progress
 * invalidates the view.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.cylazo.view.SCTextView

/**
 * Pill button whose background fills from the left with progress (0..100).
 */
class ProgressTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SCTextView(context, attrs) {

    internal var buttonColor = 0
    internal var progressBackColor = 0
    internal var progressColor = 0
    var progress = 100
        set(value) {
            // Out-of-range values are clamped: 150 is stored as 100 and -5 as 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        paint.color = if (progress >= 100) buttonColor else progressBackColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        // At 0 only the track shows. For example, progress 40 on a 200 px wide view fills 80 px.
        if (progress in 1..99) {
            paint.color = progressColor
            canvas.drawRoundRect(0f, 0f, width * progress / 100f, height.toFloat(), r, r, paint)
        }
        super.onDraw(canvas)
    }

    fun setButtonColor(buttonColor: Int) {
        this.buttonColor = buttonColor
    }

    fun setProgressBackColor(progressBackColor: Int) {
        this.progressBackColor = progressBackColor
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
    }
}
