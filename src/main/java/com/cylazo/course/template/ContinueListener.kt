package com.cylazo.course.template

import android.view.View

/** The continue button of a writing card. */
fun interface ContinueListener {
    fun clickContinue()
}

/** A tap on a word of a clickable subject: the word and its flag. */
interface FlowItemClickCallback {
    fun onItemClick(item: Pair<String?, String?>)
}

/** Shown (VISIBLE) or gone, as a property. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
