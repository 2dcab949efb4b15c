package com.jalvemex.library.view.observablescrollview

import android.view.MotionEvent

/**
 * The touch and position bookkeeping that the observable scroll views share: the direction is
 * the sign of the last move, told with the finger's release.
 */
internal class ScrollObserver {
    var callbacks: ObservableScrollViewCallbacks? = null
    private var prevScrollY = 0
    private var state = ScrollState.STOP

    fun onScrolled(scrollY: Int) {
        state = when {
            scrollY > prevScrollY -> ScrollState.UP
            scrollY < prevScrollY -> ScrollState.DOWN
            else -> state
        }
        prevScrollY = scrollY
        callbacks?.onScrollYChanged(scrollY)
    }

    fun onTouch(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                state = ScrollState.STOP
                callbacks?.onDownMotionEvent()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callbacks?.onUpOrCancelMotionEvent(state)
        }
    }
}
