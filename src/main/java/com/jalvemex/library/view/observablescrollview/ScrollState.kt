package com.jalvemex.library.view.observablescrollview

/** Which way a scroll view was last moved when the finger left it. */
enum class ScrollState {
    STOP, UP, DOWN
}
