/*
 * Opens a dictionary popup for the word tapped in a lesson sentence, taking the word at the tapped
 * index from the split sentence text. The popup gets the sentence id, a "text:<index>" key, the
 * tapped view and the pinyin carried by the item data.
 */
package com.cylazo.course.view

import android.view.View
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.ext.DictWordHelper
import com.cylazo.model.LessonSentence
import ui.splitWords as splitText

class SentenceWordBinder(
    private val sentence: LessonSentence,
    private val mode: Int
) :
    ItemClickListener2 {
    override fun onItemClick(index: Int, view: View, value: String, data: PinYinData) {
        when (mode) {
            0 -> {
                // Null text or a null split result turn into an empty word via orEmpty, and absent
                // pinyin is passed as an empty string.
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
