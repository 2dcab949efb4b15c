package com.cylazo.course.view

/**
 * Holds one flexbox item; toString prints it under the name ItemData, not PinyinItemData.
 */
data class PinyinItemData(val type: PinyinFlexboxLayout.ItemType, val hanzi: String, val pinyin: String, val index: Int, val sentence: String) {
    override fun toString(): String =
        "ItemData(type=$type, hanzi=$hanzi, pinyin=$pinyin, index=$index, sentence=$sentence)"
}
