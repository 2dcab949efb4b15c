package com.cylazo.ext

import android.widget.TextView

/** The text and pinyin sizes of a size step (see [applyTextSizes]) for a word's two views. */
object TextSizeExt {
    @JvmStatic
    fun setFontSize(fontSize: Int, textView: TextView?, pinyinView: TextView?, text: String) =
        applyTextSizes(fontSize, textView, pinyinView, text)
}
