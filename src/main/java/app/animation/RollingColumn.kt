/*
 * A single column of a rolling text display. It picks its starting character from changeChars,
 * takes that character's width from the manager, and draws one character of the list at a time
 * through the shared drawCharAt helper.
 */
package app.animation

import android.graphics.Canvas
import android.graphics.Paint
import com.yy.mobile.rollingtextview.strategy.Direction

/**
 *  滚动文字中的一列，index 指向 changeChars 中当前的字符
 */
class RollingColumn(
    val manager: ColumnManager,
    val paint: Paint,
    val changeChars: List<Char>,
    val direction: Direction
) {
    var offset = 0.0

    var index = 0
    var currentChar //当前字符
            : Char
    var width //当前列宽，char 相关
            : Float
    var previousWidth: Float
 
    init {
        currentChar = if (changeChars.size < 2) {
            changeChars.lastOrNull() ?: '\u0000'
        } else if (changeChars.size >= 2) changeChars.firstOrNull() ?: '\u0000' else changeChars.lastOrNull()
            ?: '\u0000'
        // Both widths start out the same, so a column that has not moved yet reports no change in
        // width.
        width = manager.charWidth(currentChar, paint)
        previousWidth = width
    }

    companion object {
        @JvmStatic
        fun drawCharAt(column: RollingColumn, canvas: Canvas, index: Int, x: Float = 0f, y: Float = 0f) {
            if (index < 0 || index >= column.changeChars.size || column.changeChars[index] == '\u0000')
                return
            canvas.drawText(charArrayOf(column.changeChars[index]), 0, 1, x, y, column.paint)
        }
    }
}
