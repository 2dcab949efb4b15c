package com.jalvemex.library.view.observablescrollview

/**
 * Told of the vertical scroll position of an observable view and of the touches on it.
 */
interface ObservableScrollViewCallbacks {
    fun onScrollYChanged(scrollY: Int)

    fun onDownMotionEvent()

    fun onUpOrCancelMotionEvent(scrollState: ScrollState)
}
