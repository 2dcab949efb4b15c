package com.cylazo.discover2.adapter

/**
 * Old and next selected positions, plus each one's captured starting state.
 */
data class WordSwitchMotion(
    @JvmField val oldSelectedIndex: Int,
    @JvmField val nextSelectedIndex: Int,
    @JvmField val oldSelectedStart: WordSwitchItemState,
    @JvmField val nextSelectedStart: WordSwitchItemState
)
