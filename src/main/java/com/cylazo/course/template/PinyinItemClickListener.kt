/*
 * Logs taps on words of the subject's pinyin flow, reading the click source from the item text
 * when the item is tagged.
 */
package com.cylazo.course.template

import android.view.View
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.ext.ExerciseLogger
import com.cylazo.model.LessonWords

class PinyinItemClickListener(
    private val words: LessonWords?,
    private val xzt: LayoutXZT,
    ): FlowItemAdapter.ItemClickListener {

    override fun onItemClick(position: Int, v: View, item: String, data: RecyclerFlowLayout.FlowItem) {
        val strArr = item.split("|")
        // A tagged item "是|items[1].text|0" logs the word 是 with the source "items[1].text:0";
        // anything not split into exactly three parts logs "subject:position".
        if (strArr.size == 3) {
            ExerciseLogger.onWordClick(
                words,
                xzt.m.id.toString(),
                "${strArr[1]}:${strArr[2]}",
                v,
                strArr[0],
                data.pinyin ?: "",
                data
            )
        } else {
            ExerciseLogger.onWordClick(
                words,
                xzt.m.id.toString(),
                "subject:${position}",
                v,
                item,
                data.pinyin ?: "",
                data
            )
        }
    }
}
