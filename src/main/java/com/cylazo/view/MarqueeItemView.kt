package com.cylazo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of one marquee item; a tap runs clickAction.
 */
class MarqueeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var clickAction: (() -> Unit)? = null

    init {
        setOnClickListener { clickAction?.invoke() }
    }
}
