/*
 * Shared singleton holding review selection state: add, check and remove manage choiceList, and
 * getChoiceIds joins the selected ids into one comma-separated string.
 */
package com.cylazo.review.model

import com.cylazo.model.LessonWordGrammarEntity

object ReviewUtil {

    //累积的新的多选的数据
    val choiceList = arrayListOf<ReviewChildModel>()
    val wordType = "word"
    val grammarType = "grammar"
    val sentenceType = "sentence"

    @JvmName("grammarTypeValue")
    fun getGrammarType(): String = grammarType
    val reviewLearnLid = "-1080"//复习的伪Lid
    var isChoice = false
    var filterState = 0

    fun add(model: ReviewChildModel) {
        // contains relies on equals, so two entries with equal fields count as one and the second
        // is skipped.
        if (!choiceList.contains(model)) {
            choiceList.add(model)
        }
    }

    fun check(model: ReviewChildModel): Boolean {
        return choiceList.contains(model)
    }

    fun remove(model: ReviewChildModel) {
        choiceList.remove(model)
    }

    //返回 "13,54"
    fun getChoiceIds(): String {
        val list = choiceList.map { it.id }
        return list.joinToString(",")
    }

    /**
     * Builds the same comma list from a given entity list, independent of choiceList.
     */
    fun getChoiceIds(list: ArrayList<LessonWordGrammarEntity>): String {
        return list.map { it.id }.joinToString(",")
    }
}
