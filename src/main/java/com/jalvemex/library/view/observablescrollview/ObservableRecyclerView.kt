package com.jalvemex.library.view.observablescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView that tells its callbacks how far it is scrolled from its top. */
class ObservableRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val observer = ScrollObserver()

    fun setScrollViewCallbacks(callbacks: ObservableScrollViewCallbacks?) {
        observer.callbacks = callbacks
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        observer.onScrolled(computeVerticalScrollOffset())
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        observer.onTouch(e)
        return super.onTouchEvent(e)
    }
}
