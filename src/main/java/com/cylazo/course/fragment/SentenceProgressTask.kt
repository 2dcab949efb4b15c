/*
 * Polls the dialogue fragment's player and copies t() and X() into the seek bar and the two time
 * labels. It also works out which entry of detail.sentences the value X() falls in and stores that
 * index in fragment.seekOffset. Each run posts itself again on the binding's root view 50 ms
 * later, so the loop goes on until binding is null.
 */
package com.cylazo.course.fragment

import com.cylazo.model.TextBookDetail
import java.util.Date

class SentenceProgressTask(
    val fragment: TextBookDialogueFragment,
    val detail: TextBookDetail
) : Runnable {
    override fun run() {
        val timeFormat = fragment.timeFormat
        try {
            fragment.player.run {
                // While l0() is false, nothing on screen changes, but the task is still
                // rescheduled.
                if (fragment.player.l0()) {
                    fragment.binding?.apply {
                        appCompatSeekBar.max = fragment.player.t().toInt()
                        appCompatSeekBar.progress = fragment.player.X().toInt()
                        currentTime.text = timeFormat.format(Date(fragment.player.X()))
                        durationTime.text = timeFormat.format(Date(fragment.player.t()))
                        // The loop starts from the current value, so when no sentence matches,
                        // seekOffset stays as it is.
                        var seekOffset = fragment.seekOffset
                        // The loop never breaks, so the last match wins. For example, with times
                        // [0,5000] and [4000] and X() at 4500, both match and seekOffset ends at
                        // 1.
                        detail.sentences.forEachIndexed { index, sen ->
                            sen.time?.let {
                                if (it[0].toLong() <= fragment.player.X()) {
                                    // Two times give a range that includes both ends. Any other
                                    // size counts only the start, and an empty list throws, which
                                    // the catch below handles.
                                    if (it.size == 2) {
                                        if (it[1].toLong() >= fragment.player.X()) {
                                            seekOffset = index
                                        }
                                    } else {
                                        seekOffset = index
                                    }
                                }
                            }
                        }
                        if (seekOffset != fragment.seekOffset) {
                            fragment.seekOffset = seekOffset
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so an exception in one run does not stop the polling.
        fragment.binding?.root?.postDelayed(this, 50)
    }
}
