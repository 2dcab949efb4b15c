/*
 * Records how a text looks and where it sits: content, bounds, pixel size, packed color int and
 * optional typeface.
 */
package com.cylazo.discover2.adapter

import android.graphics.RectF
import android.graphics.Typeface

data class WordSwitchTextState(
    @JvmField val text: CharSequence,
    @JvmField val rect: RectF,
    @JvmField val textSizePx: Float,
    @JvmField val color: Int,
    @JvmField val typeface: Typeface?
)
