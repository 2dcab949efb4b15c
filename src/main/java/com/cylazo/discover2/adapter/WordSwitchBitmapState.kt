/*
 * Captures a bitmap together with the rectangle it occupies, used for overlay snapshots.
 */
package com.cylazo.discover2.adapter

import android.graphics.Bitmap
import android.graphics.RectF

data class WordSwitchBitmapState(
    @JvmField val bitmap: Bitmap,
    @JvmField val rect: RectF
)
