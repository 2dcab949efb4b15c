/*
 * Sends taps on a TextView to the ClickableSpan under the finger. A press selects the span's text
 * and a release calls its onClick, and a TagTextView gets linkHit set so it knows a link took the
 * touch. A touch that hits no span clears the selection and goes to the default Touch handling.
 * Any other action goes straight to Touch.
 */
package com.cylazo.talk.view

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object SpanClickMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Turns view coordinates into layout coordinates by removing padding and adding
                // the scroll offset, so the character offset stays right after the text has
                // scrolled.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // A zero-width range returns every span that covers the offset, and only the first
                // is used.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    }
                    if (widget is TagTextView) {
                        widget.linkHit = true
                    }
                    return true
                } else {
                    Selection.removeSelection(buffer)
                    Touch.onTouchEvent(widget, buffer, event)
                    // Returns false even though Touch has processed the event, so callers see the
                    // touch as not handled.
                    return false
                }
            }
        }
        return Touch.onTouchEvent(widget, buffer, event)
    }
}
