/*
 * Applies a fixed text size to text inside <size> tags while Html parses markup. An opening tag
 * records the output length as the start. The closing tag records the end and sets a size span
 * over that range.
 */
package com.cylazo.util

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import org.xml.sax.XMLReader
import java.util.Locale

class SizeTagHandler(val context: Context, val textSize: Int) : Html.TagHandler {
    /**
     * Kept between calls so the closing tag can reuse the start saved by the opening tag.
     */
    var startIndex = 0
    var endIndex = 0
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        var textSize = textSize
        // The tag name is matched case-insensitively, so <SIZE> works too.
        if (tag.lowercase(Locale.getDefault()) == "size") {
            if (opening) { // 标签开始
                startIndex = output.length
            } else { // 标签结束
                endIndex = output.length
                // Converts dp to pixels with rounding. For example, 14 at density 2.0 gives 28.5,
                // which truncates to 28.
                textSize = (textSize * context.resources.displayMetrics.density + 0.5f).toInt()
                output.setSpan(
                        AbsoluteSizeSpan(textSize),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) //设置字体大小
            }
        }
    }
}
