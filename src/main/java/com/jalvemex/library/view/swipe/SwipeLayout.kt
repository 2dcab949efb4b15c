package com.jalvemex.library.view.swipe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A list row that holds its content over its menu, as the layouts name it.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
