/*
 * Turns a tap on a word of a lesson sentence into a dictionary popup. The sentence text is split
 * into words and the tapped index selects one; the popup is tied to the sentence id and a
 * "text:<index>" key and shows the tapped item's pinyin.
 */
package com.cylazo.course.view

import android.view.View
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.ext.DictWordHelper
import com.cylazo.model.LessonSentence
import ui.splitWords as splitText

class SentenceTextBinder(private val sentence: LessonSentence, private val mode: Int) :
    ItemClickListener2 {
    override fun onItemClick(index: Int, view: View, value: String, data: PinYinData) {
        when (mode) {
            0 -> {
                // A null text or a null split result both become an empty string via orEmpty, and
                // missing pinyin is also sent as an empty string.
                sentence.text?.let { it.splitText()?.get(index) }.orEmpty().let {
                    DictWordHelper.showWordPopup(
                        null,
                        sentence.id,
                        "text:$index",
                        view,
                        it,
                        data.pinyin ?: "",
                        data,
                        fromSentence = true
                    )
                }
            }
            else -> {
                sentence.text?.let { it.splitText()?.get(index) }.orEmpty().let {
                    DictWordHelper.showWordPopup(
                        null,
                        sentence.id,
                        "text:$index",
                        view,
                        it,
                        data.pinyin ?: "",
                        data,
                        fromSentence = true
                    )
                }
            }
        }
    }
}
