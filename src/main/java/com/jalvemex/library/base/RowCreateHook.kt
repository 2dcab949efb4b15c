package com.jalvemex.library.base

import app.binding2.WordItemBinding
import com.huawei.hms.adapter.PrefsHelper

/**
 * The project's own row hook (not a library class), run once on each new row binding of a list.
 * kind 20: a word row of the character page's word list (CharacterView): its play button takes the
 * AI play look at the saved speed, as the vocabulary lists ready their rows.
 */
class RowCreateHook(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(binding: Any?): Any? {
        when (kind) {
            else -> {
                // The speed preference is read once per created row, as the word lists do.
                val speedSelect = PrefsHelper.getBoolean(0, "CylaZo", "speedSelect", false)
                (binding as WordItemBinding).playView.setAiPlayJson(false, speedSelect)
            }
        }
        return Unit
    }
}
