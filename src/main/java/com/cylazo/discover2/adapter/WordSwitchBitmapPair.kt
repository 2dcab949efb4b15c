package com.cylazo.discover2.adapter

/**
 * Start and end snapshot of one bitmap region, fed to a cross-fade.
 */
internal data class WordSwitchBitmapPair(
    @JvmField val from: WordSwitchBitmapState,
    @JvmField val to: WordSwitchBitmapState
)
