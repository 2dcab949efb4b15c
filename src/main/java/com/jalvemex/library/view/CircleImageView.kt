/*
 * Draws the image clipped to the largest circle centred in the view, then strokes a border ring
 * over it when a border width above zero is set.
 */
package com.jalvemex.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView clipped to a circle, with an optional border ring.
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
    }
    /**
     * Border width in px; 0 draws no ring.
     */
    private var borderWidth = 0

    fun setBorderWidth(width: Int) {
        if (borderWidth == width) return
        borderWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius is half the shorter side; for example, a 200x100 view gives centre (100, 50)
        // and radius 50.
        val radius = minOf(cx, cy)
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        // Restoring drops the clip, so later drawing on this canvas is not clipped.
        canvas.restoreToCount(count)
        if (borderWidth > 0) {
            borderPaint.strokeWidth = borderWidth.toFloat()
            // A stroke is centred on its path, so the radius is cut by half the width to keep the
            // ring inside the circle; for example, radius 50 with width 4 draws at 48 and covers
            // 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint)
        }
    }
}
