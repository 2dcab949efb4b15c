/*
 * Holds the start and end bitmap snapshots of one element in a switch transition.
 */
package com.cylazo.discover2.adapter

data class WordSwitchBitmapPair(
    @JvmField val from: WordSwitchBitmapState,
    @JvmField val to: WordSwitchBitmapState
)
