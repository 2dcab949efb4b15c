package com.cylazo.course.adapter

/** An item of a list was picked. */
interface ItemSelectListener {
    fun onItemSelected(position: Int)
}
