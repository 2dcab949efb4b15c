package com.cylazo.course.template

import com.cylazo.course.view.PinYinData
import com.cylazo.ext.DictWordHelper

/** Taps on the words of the answer sentence: the word's dictionary popup, at the word's xpath. */
class PinyinItemClickAction(private val template: ExerciseTemplateView<*>, private val kind: Int) : (Int, PinYinData) -> Unit {
    override fun invoke(index: Int, data: PinYinData) {
        DictWordHelper.showWordPopup(
            template.modelWord,
            template.fromId,
            data.xpath ?: "subject:$index",
            template,
            data.text.toString(),
            data.pinyin ?: "",
            pinYinData = data,
            fromSentence = template.fromSentence
        )
    }
}
