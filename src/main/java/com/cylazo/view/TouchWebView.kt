package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Web view that keeps its touches: while a finger is down the parent may not intercept them.
 */
class TouchWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MyWebView(context, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL)
        return super.onTouchEvent(event)
    }
}
