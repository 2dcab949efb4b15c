package com.cylazo.main.view

import android.content.Context
import android.util.AttributeSet

/** The round gauge: the arc view drawn by its own update kind. */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ArcProgressView(context, attrs) {
    override val kind = 12
}
