/*
 * Forwards each scroll change to a single listener set from code; setting a new listener replaces
 * the old one.
 */
package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Horizontal scroll view that reports every scroll change to a listener.
 */
class CustomHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {

    private var listener: ((Int, Int, Int, Int) -> Unit)? = null

    fun setOnCustomScrollChangeListener(listener: (l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The listener is called after the superclass has handled the change, with the new and the
        // previous scroll offsets.
        listener?.invoke(l, t, oldl, oldt)
    }
}
