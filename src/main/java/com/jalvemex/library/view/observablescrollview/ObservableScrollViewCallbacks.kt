package com.jalvemex.library.view.observablescrollview

/** Told of an observable scroll view's position and of the finger going down and up on it. */
interface ObservableScrollViewCallbacks {
    fun onScrollYChanged(scrollY: Int)

    fun onDownMotionEvent() {}

    fun onUpOrCancelMotionEvent(scrollState: ScrollState)
}
