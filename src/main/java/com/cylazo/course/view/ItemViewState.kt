/*
 * Holds one list item's position and view, with visible and checked flags. Setting visibility
 * stores the flag and applies highlightCard to the given frame.
 */
package com.cylazo.course.view

import android.view.View
import android.widget.FrameLayout
import anim.highlightCard

class ItemViewState(
    val position: Int,
    val itemView: View
) {
    /** The item's view (= itemView). */
    val view: View
        get() = itemView

    var visible: Boolean = false
    var checked: Boolean = false

    fun setVisible(view: FrameLayout, visible: Boolean) {
        this.visible = visible
        highlightCard(view, visible)
    }

    /**
     * Selecting an item only updates visible and the highlight. It leaves checked unchanged.
     */
    fun setItemSelected(view: FrameLayout, selected: Boolean) = setVisible(view, selected)
}
