/*
 * Binds one text view overlay to the from and to text states it moves between.
 */
package com.cylazo.discover2.adapter

import android.widget.TextView

data class WordSwitchTextOverlay(
    @JvmField val view: TextView,
    @JvmField val pair: WordSwitchTextPair
)
