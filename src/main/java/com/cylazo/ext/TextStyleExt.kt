package com.cylazo.ext

import android.text.Layout
import android.widget.TextView
import ui.show

/**
 * Lines break between any two characters, not at words, and without hyphens: a chat line of mixed
 * Chinese and Latin text fills each line (the AI lesson's own and word messages).
 */
fun TextView.setOneByOne() {
    breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
}

/** A text view waiting for its text: shown with the loading dots until the text is set. */
fun TextView.loading() {
    text = "..."
    show()
}

/** A label for a markdown text view: the server's escaped line breaks made real, with the RTL mark. */
fun String.toRichText(): String = replace("\\n", "\n").withRtlMark()

/** An uploaded file as a form field of a request: the path the upload gave it. */
fun createFilePart(path: String): String = path
