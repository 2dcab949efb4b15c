/*
 * Re-lays out the flow layout when the font scale or style changes, but skips the relayout for
 * COLOR_PINYIN changes.
 */
package com.cylazo.course.view

import com.cylazo.font.FontChangeType
import com.cylazo.font.FontScaleLevel

/**
 * 修改文字大小的监听
 */
class FontChangeLayoutListener(val flowLayout : FlowLayout) : Function2<FontScaleLevel, FontChangeType, Unit> {
    override fun invoke(level: FontScaleLevel, type: FontChangeType) {
        if(type != FontChangeType.COLOR_PINYIN) {
            flowLayout.apply {
                requestLayout()
            }
        }
    }
}
