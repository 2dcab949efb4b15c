package com.cylazo.discover2.adapter

/**
 * Snapshot of one item; a null part is not present and gets no overlay.
 */
data class WordSwitchItemState(
    @JvmField val pinyin: WordSwitchTextState?,
    @JvmField val title: WordSwitchTextState?,
    @JvmField val sentenceFlow: WordSwitchBitmapState?,
    @JvmField val infoRow: WordSwitchBitmapState?
)
