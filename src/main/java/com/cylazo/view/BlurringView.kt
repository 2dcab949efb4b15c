/*
 * Each draw shrinks the source view eightfold into a new bitmap, then stretches that bitmap over
 * this view with bitmap filtering, which softens it. The overlay colour is painted on top.
 */
package com.cylazo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Draws a blurred copy of another view (drawn small, then scaled up with filtering) under an
 * overlay colour.
 */
class BlurringView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var blurredView: View? = null
    private var overlayColor = 0
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setBlurredView(view: View) {
        // Setting the source does not invalidate the view, so the blur appears on the next draw.
        blurredView = view
    }

    fun setOverlayColor(color: Int) {
        overlayColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val source = blurredView
        if (source != null && source.width > 0 && source.height > 0) {
            val factor = 8
            // Sizes are divided by the factor and kept at least 1: a 1080 x 600 source gives a 135
            // x 75 bitmap, and a source 5 px wide still gives 1 px.
            val small = Bitmap.createBitmap(
                (source.width / factor).coerceAtLeast(1),
                (source.height / factor).coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(small)
            c.scale(1f / factor, 1f / factor)
            source.draw(c)
            canvas.drawBitmap(small, null, Rect(0, 0, width, height), paint)
            small.recycle()
        }
        // The overlay is drawn even when there is no source; with the default colour 0 nothing
        // shows.
        canvas.drawColor(overlayColor)
    }
}
