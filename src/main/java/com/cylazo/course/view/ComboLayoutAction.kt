/*
 * Type 0 returns 173 dp converted to pixels for the layout's context; any other type hides the
 * layout and returns Unit.
 */
package com.cylazo.course.view

import ui.hide
import util.DensityUtils

class ComboLayoutAction(private val layout: ComboLayout, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> DensityUtils.dpToPx(layout.context, 173)
            else -> {
                layout.hide()
                Unit
            }
        }
    }
}
