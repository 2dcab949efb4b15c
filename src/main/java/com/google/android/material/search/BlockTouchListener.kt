package com.google.android.material.search

import android.view.MotionEvent
import android.view.View

/**
 * The project's own touch listener (not a Material class): kind 1 is the photo's scroll view on the
 * AI image recognition page, which only the drag of the panel below moves (AiImageDetailCallback):
 * the user's own touches are taken and go no further.
 */
class BlockTouchListener(@JvmField val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            1 -> true
            else -> false
        }
    }
}
