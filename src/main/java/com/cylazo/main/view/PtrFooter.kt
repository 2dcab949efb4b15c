package com.cylazo.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The home list's footer: while the list has more it stays out of sight; at the end it makes room
 * for the main menu below so the last item is not hidden under it.
 */
class PtrFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var mainMenu: View? = null

    fun setMainMenu(menu: View) {
        mainMenu = menu
    }

    fun setMore(more: Boolean) {
        minimumHeight = if (more) 0 else mainMenu?.height ?: 0
        requestLayout()
    }
}
