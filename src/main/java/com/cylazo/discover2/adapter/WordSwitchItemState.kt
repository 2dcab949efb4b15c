/*
 * Describes one item's text and snapshot states for a switch; each of the four fields may be null
 * independently.
 */
package com.cylazo.discover2.adapter

data class WordSwitchItemState(
    @JvmField val secondaryText: WordSwitchTextState?,
    @JvmField val primaryText: WordSwitchTextState?,
    @JvmField val primarySnapshot: WordSwitchBitmapState?,
    @JvmField val secondarySnapshot: WordSwitchBitmapState?
)
