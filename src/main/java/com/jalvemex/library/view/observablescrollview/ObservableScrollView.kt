package com.jalvemex.library.view.observablescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/** ScrollView that tells its callbacks where it is scrolled to. */
class ObservableScrollView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private val observer = ScrollObserver()

    fun setScrollViewCallbacks(callbacks: ObservableScrollViewCallbacks?) {
        observer.callbacks = callbacks
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        observer.onScrolled(t)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        observer.onTouch(ev)
        return super.onTouchEvent(ev)
    }
}
