package com.cylazo.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

/** Underlines each recorded word of [underlines] (their text) where it stands in this view's text. */
fun TextView.highlightRecordWords(underlines: List<Any?>) {
    val content = text?.toString() ?: return
    val spannable = SpannableString(text)
    for (word in underlines) {
        val w = word?.toString().orEmpty()
        if (w.isEmpty()) continue
        var start = content.indexOf(w)
        while (start >= 0) {
            spannable.setSpan(UnderlineSpan(), start, start + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = content.indexOf(w, start + w.length)
        }
    }
    text = spannable
}
