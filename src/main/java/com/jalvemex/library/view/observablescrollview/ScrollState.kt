package com.jalvemex.library.view.observablescrollview

/**
 * Which way the content was moving when the finger left the view.
 */
enum class ScrollState {
    STOP, UP, DOWN
}
