/*
 * Turns taps on exercise options and on pinyin items into word popups. Both callbacks call
 * DictWordHelper.showWordPopup with the host template's modelWord, fromId and fromSentence; they
 * differ only in the word shown and the location key built for it.
 */
package com.cylazo.course.template

import android.view.View
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.options.OptionsItemCallback
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.DictWordHelper

class OptionClickHandler(private val host: ChoiceTemplate) :
    OptionsItemCallback,
    ItemClickListener2 {

    override fun onOptionSelected(
        value: String,
        pinyin: String,
        optionIndex: Int,
        itemIndex: Int,
        view: View,
    ) {
        // The location key names the tapped option and item, so option 2, item 5 gives
        // items[2].text:5.
        DictWordHelper.showWordPopup(
            host.modelWord,
            host.fromId,
            "items[$optionIndex].text:$itemIndex",
            view,
            value,
            pinyin,
            fromSentence = host.fromSentence,
        )
    }

    override fun onItemClick(
        position: Int,
        view: View,
        value: String,
        data: PinYinData,
    ) {
        val pinyin = data.pinyin ?: ""
        // Only a value with exactly two '|' separators is read as packed: 你|items[1].text|3 shows
        // 你 under key items[1].text:3. Any other value is shown whole under subject:position.
        val texts = value.split("|")
        if (texts.size == 3) {
            DictWordHelper.showWordPopup(
                host.modelWord,
                host.fromId,
                "${texts[1]}:${texts[2]}",
                view,
                texts[0],
                pinyin,
                data,
                fromSentence = host.fromSentence,
            )
        } else {
            DictWordHelper.showWordPopup(
                host.modelWord,
                host.fromId,
                "subject:$position",
                view,
                value,
                pinyin,
                data,
                fromSentence = host.fromSentence,
            )
        }
    }
}
