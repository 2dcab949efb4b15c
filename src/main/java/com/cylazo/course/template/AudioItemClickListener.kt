/*
 * Logs a tap on a word of the exercise's audio text with the exercise id, the source
 * "audioText:<position>" and the word at that position in the split audio text, or an empty string
 * when there is no audio text.
 */
package com.cylazo.course.template

import android.view.View
import ui.splitWords as toWordList
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.ext.ExerciseLogger
import com.cylazo.model.LessonWords

class AudioItemClickListener(
    private val xzt: LayoutXZT,
    private val words: LessonWords?,
): FlowItemAdapter.ItemClickListener {

    override fun onItemClick(position: Int, v: View, item: String, data: RecyclerFlowLayout.FlowItem) {
        ExerciseLogger.onWordClick(
            words,
            xzt.m.id.toString(),
            "audioText:${position}",
            v,
            xzt.model.audioText?.toWordList()?.get(position) ?: "",
            data.pinyin ?: "",
            data
        )
    }
}
