package com.cylazo.ext

import android.graphics.Paint
import android.widget.TextView

/** The word drawn with an outline in its own colour, so it reads heavier (a lesson's key word). */
fun TextView.setTextStroke() {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = resources.displayMetrics.density * 0.6f
    invalidate()
}

/** Back to plain filled text, as a reused word view starts. */
fun TextView.resetStyle() {
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 0f
    invalidate()
}
