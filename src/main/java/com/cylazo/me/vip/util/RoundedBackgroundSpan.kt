/*
 * Replaces a span of text with a filled box drawn behind that text, using its own size and colors.
 * getSize reserves the same padded width that draw measures.
 */
package com.cylazo.me.vip.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(val horizontalPadding: Float, val textSize: Float, val backgroundColor: Int, val textColor: Int) : ReplacementSpan() {

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.textSize = textSize// 字号
        val textWidth = paint.measureText(text, start, end)
        val fontMetricsInt = paint.fontMetricsInt

        // The box covers the text width plus padding on each side, and runs from ascent to descent
        // plus padding, with 5 more pixels above. For example, padding 4 and text width 40 give a
        // box 48 wide.
        val rect = RectF(
            x,
            y + fontMetricsInt.ascent.toFloat() - horizontalPadding - 5,
            x + textWidth + 2 *horizontalPadding,
            y + fontMetricsInt.descent.toFloat() + horizontalPadding
        )

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, 0f, 0f, paint)

        paint.color = textColor
        // 绘制文字
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The text size is set before measuring, so this width matches the one draw computes.
        paint.textSize = textSize// 字号
        val textWidth = paint.measureText(text, start, end)
        return (textWidth +  horizontalPadding + horizontalPadding).toInt()
    }
}
