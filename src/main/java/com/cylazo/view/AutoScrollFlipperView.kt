package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewFlipper

/**
 * Flipper that turns through its children every three seconds once started (startFlipping); with no
 * children there is nothing to turn to.
 */
class AutoScrollFlipperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    init {
        flipInterval = 3000
    }

    override fun showNext() {
        if (childCount > 0) super.showNext()
    }

    /** One child per item, inflated from layoutRes and filled by bind(view, item). */
    fun setViews(items: List<*>, layoutRes: Int, bind: (View, Any?) -> Any?) {
        removeAllViews()
        items.forEach { item ->
            val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
            bind(view, item)
            addView(view)
        }
    }
}
