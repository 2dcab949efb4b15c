package app.ui3

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import org.xml.sax.XMLReader

class BoldTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag.equals("bold", ignoreCase = true)) {
            if (opening) {
                // Insert a span to make text bold
                val len = output.length
                // A zero-length mark-mark span stays where the tag opened while text is appended
                // after it, so its start records where the bold text begins.
                output.setSpan(StyleSpan(Typeface.BOLD), len, len, Spanned.SPAN_MARK_MARK)
            } else {
                // Replace the marker span with one covering the tag's text
                val spans = output.getSpans(0, output.length, StyleSpan::class.java)
                // The marker from the matching opening tag is taken to be the last mark-mark
                // StyleSpan in the output.
                val lastSpan = spans.lastOrNull { output.getSpanFlags(it) == Spanned.SPAN_MARK_MARK }
                val start = output.getSpanStart(lastSpan)
                val end = output.length
                output.removeSpan(lastSpan)
                // An empty tag leaves no span.
                if (start != end) {
                    output.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
