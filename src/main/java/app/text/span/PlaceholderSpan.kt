/*
 * A replacement span that draws nothing and only shapes the line it sits in. getSize reads the
 * paint's font metrics, widens the line metrics handed to it and records that layout has happened.
 * getHeight refuses to answer before that.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import textchecks.TextPreconditions

class PlaceholderSpan : ReplacementSpan() {
    private var height = 0
    private var ascent = 0
    lateinit var fontMetrics: Paint.FontMetricsInt
    private var laidOut = false

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        val textSize = paint.textSize
        fontMetrics = paint.getFontMetricsInt()
        // A line height of zero or less is reported through
        // TextPreconditions.throwIllegalArgument.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            TextPreconditions.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.")
        }
        val lineHeight = fontMetrics.descent - fontMetrics.ascent

        // Both factors are 0.0f, so ascent and height come out 0 for any paint, and the returned
        // span width is 0.
        ascent = ceil((textSize * 0.0f).toDouble()).toInt()
        height = ceil((lineHeight * 0.0f).toDouble()).toInt()

        fm?.let {
            it.ascent = fontMetrics.ascent
            it.descent = fontMetrics.descent
            it.leading = fontMetrics.leading
            // The ascent is raised to at least height above the baseline, and top and bottom are
            // widened to cover the ascent and descent.
            if (it.ascent > -height) {
                it.ascent = -height
            }
            it.top = Math.min(fontMetrics.top, it.ascent)
            it.bottom = Math.max(fontMetrics.bottom, it.descent)
        }

        assertLayout()
        return ascent
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
    }

    fun getHeight(): Int {
        assertLayout()
        return height
    }

    private fun assertLayout() {
        if (!laidOut) {
            TextPreconditions.throwIllegalState("PlaceholderSpan is not laid out yet.")
        }
    }
}
