package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * List whose empty space passes taps through to its parent, so a row of words inside a clickable
 * item does not swallow the item's click.
 */
class TouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (findChildViewUnder(e.x, e.y) == null && scrollState == SCROLL_STATE_IDLE) return false
        return super.onTouchEvent(e)
    }
}
