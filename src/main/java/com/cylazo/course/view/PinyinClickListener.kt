package com.cylazo.course.view

import android.view.View

/** A tap on a word of a RecyclerFlowLayout: from is the word's index, value its text. */
interface PinyinClickListener {
    fun onWordClick(from: Int, view: View, value: String, data: PinYinData)
}
