/*
 * Groups the from and to image views of one overlay with the snapshot pair that crossFadeFrame
 * animates.
 */
package com.cylazo.discover2.adapter

import android.widget.ImageView

data class WordSwitchBitmapOverlay(
    @JvmField val fromView: ImageView,
    @JvmField val toView: ImageView,
    @JvmField val pair: WordSwitchBitmapPair
)
