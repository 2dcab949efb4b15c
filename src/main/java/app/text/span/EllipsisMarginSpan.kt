/*
 * A zero-width leading-margin span whose drawing hook shifts the canvas horizontally on the
 * layout's last line when that line is ellipsized. The shift is the sum of TextSizer's left and
 * right ellipsis offsets, and it stays on the canvas for whatever is drawn after it.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.common.TextSizer
import textlayout.TextLayoutState

/**
 * 末行被省略时，按省略号的左右偏移量平移画布
 */
class EllipsisMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Nothing happens without a layout and a paint. The canvas, by contrast, must be non-null
        // once a shift is needed.
        if (layout == null || paint == null) return
        val lineForOffset = layout.getLineForOffset(start)
        if (lineForOffset == layout.lineCount - 1) {
            val layoutState = TextLayoutState.current
            if (layout.getEllipsisCount(lineForOffset) > 0) {
                val leftOffset = TextSizer.getEllipsisLeftOffset(layout, lineForOffset, paint)
                val rightOffset = TextSizer.getEllipsisRightOffset(layout, lineForOffset, paint)
                val offset = leftOffset + rightOffset
                if (offset == 0f) return
                canvas!!.translate(offset, 0f)
            }
        }
    }
}
