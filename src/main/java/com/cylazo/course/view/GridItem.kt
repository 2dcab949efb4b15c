package com.cylazo.course.view

import android.view.View

/** An option of a grid of word options: its place, its view and whether it is picked. */
class GridItem(val position: Int, val view: View) {
    var selected = false

    /** Marks view picked or not. */
    fun updateState(view: View, selected: Boolean) {
        this.selected = selected
        view.isSelected = selected
    }
}

/** Told when a grid option is tapped. */
interface GridItemClickListener {
    fun k(item: GridItem)
}
