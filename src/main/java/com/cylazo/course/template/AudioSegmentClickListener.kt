/*
 * Handles taps on the audio-text items by picking the tapped segment of the exercise's audio text
 * and logging it, with the item's value, through ExerciseLogger.
 */
package com.cylazo.course.template

import android.view.View
import ui.splitWords as splitAudio
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.ext.ExerciseLogger
import com.cylazo.model.LessonWords

class AudioSegmentClickListener internal constructor(
    private val tkt: LayoutTKT,
    private val words: LessonWords
) : FlowItemAdapter.ItemClickListener {
    override fun onItemClick(i: Int, view: View, value: String, data: RecyclerFlowLayout.FlowItem) {
        // Uses an empty string when the exercise has no audio text.
        val segment = tkt.json.audioText?.splitAudio()?.get(i) ?: ""
        ExerciseLogger.logExercise(words, tkt.model.id.toString(), "audioText:$i", view, segment, data.value, data)
    }
}
