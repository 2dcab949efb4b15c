/*
 * Base fragment for observable scroll views that passes vertical scroll positions to subclasses
 * through onScrollChanged and ignores touch down and up events.
 */
package com.cylazo.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jalvemex.library.view.observablescrollview.ScrollState
import com.jalvemex.library.view.observablescrollview.ObservableScrollViewCallbacks

abstract class ScrollObserverFragment<VB : ViewBinding>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseBindingFragment<VB>(bindingInflater), ObservableScrollViewCallbacks {

    final override fun onScrollYChanged(position: Int) {
        // Positions reported while the fragment has no view are dropped.
        if (view == null) return
        onScrollChanged(position)
    }

    final override fun onDownMotionEvent() { }

    final override fun onUpOrCancelMotionEvent(scrollState: ScrollState) { }

    abstract fun onScrolled(first: Int, second: Int)

    abstract fun onScrollChanged(position: Int)
}
