package com.cylazo.course.view

/** Told when an answer box of a fill-in sentence is tapped. */
interface BoxClickListener {
    fun onBoxClick(item: BoxItem)
}
