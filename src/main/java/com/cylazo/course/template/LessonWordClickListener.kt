/*
 * Sends option and item clicks inside a ChoiceTemplate to DictWordHelper.showWordPopup, building a
 * path string that locates the tapped word. Option clicks use items[index].text:currIndex, while
 * item clicks use either the owner's itemIndex (kind 1) or the subject.
 */
package com.cylazo.course.template

import android.view.View
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.options.OptionsItemCallback
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.DictWordHelper

class LessonWordClickListener(@JvmField val owner: ChoiceTemplate, @JvmField val kind: Int) : OptionsItemCallback, ItemClickListener2 {

    override fun onOptionSelected(value: String, pinyin: String, index: Int, currIndex: Int, view: View) {
        owner.let {
            // For example, index 2 and currIndex 0 give the path "items[2].text:0".
            DictWordHelper.showWordPopup(it.modelWord, it.fromId, "items[$index].text:$currIndex", view, value, pinyin, fromSentence = it.fromSentence)
        }
    }

    override fun onItemClick(position: Int, view: View, value: String, data: PinYinData) {
        when (kind) {
            1 -> {
                // With kind 1 nothing is shown while the owner's itemIndex is negative; otherwise
                // position is the word within that item.
                if (owner.itemIndex >= 0) {
                    owner.let {
                        DictWordHelper.showWordPopup(it.modelWord, it.fromId, "items[${owner.itemIndex}].text:${position}", view, value, data.pinyin ?: "", data, fromSentence = it.fromSentence)
                    }
                }
            }
            else -> owner.let {
                // Any kind other than 1 treats position as a word in the subject, e.g. position 3
                // gives "subject:3".
                DictWordHelper.showWordPopup(it.modelWord, it.fromId, "subject:${position}", view, value, data.pinyin ?: "", data, fromSentence = it.fromSentence)
            }
        }
    }
}
