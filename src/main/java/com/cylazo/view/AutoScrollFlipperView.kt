package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * Flipper that starts turning through its children as soon as it is attached.
 */
class AutoScrollFlipperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    init {
        isAutoStart = true
        flipInterval = 3000
    }
}
