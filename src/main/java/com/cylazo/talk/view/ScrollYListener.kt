package com.cylazo.talk.view

/** Told the answer list's scroll offset (QAnswerListView: at once on setup, then as it scrolls). */
fun interface ScrollYListener {
    fun onScrollChanged(scrollY: Int)
}
