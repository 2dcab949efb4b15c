/*
 * Links an item's old and next positions with the captured item state at each.
 */
package com.cylazo.discover2.adapter

data class WordSwitchMotion(
    @JvmField val oldPosition: Int,
    @JvmField val nextPosition: Int,
    @JvmField val oldItemState: WordSwitchItemState,
    @JvmField val nextItemState: WordSwitchItemState
)
