/*
 * Polls a KewenPlayerView's player every 120 ms and, while attached and playing, refreshes the
 * seek bar and time labels. In kewen mode it moves sentenceIndex to the sentence whose time span
 * holds the position and calls setContent on a change. Otherwise it marks completed and pauses
 * once the current sentence's end time is passed.
 */
package com.cylazo.course.template

import java.util.Date

class PlayProgressUpdater(val view: KewenPlayerView) : Runnable {

    override fun run() {
        val kewenEntity = view.kewenEntity
        try {
            if (view.isAttachedToWindow) {
                if (view.player.isPlaying) {
                    view.binding.appCompatSeekBar.max =
                        view.player.duration.toInt()
                    view.binding.appCompatSeekBar.progress =
                        view.player.currentPosition.toInt()
                    view.binding.currentTime.text =
                        view.format.format(Date(view.player.currentPosition))
                    view.binding.durationTime.text =
                        view.format.format(Date(view.player.duration))
                    if (view.isKewen) {
                        // Starts from the current index so that no match keeps it; with
                        // overlapping spans the last match wins, e.g. [0,2000] and [2000,5000] at
                        // 2000 ms give index 1.
                        var currentIndex = view.sentenceIndex
                        kewenEntity?.sentences?.forEachIndexed { index, sentence ->
                            if (sentence.time != null && (sentence.time!![0] <= view.player.currentPosition && (sentence.time?.size != 2 || sentence.time!![1] >= view.player.currentPosition))) {
                                currentIndex = index
                            }
                        }
                        if (currentIndex != view.sentenceIndex) {
                            view.sentenceIndex = currentIndex
                            view.setContent(currentIndex)
                        }
                    } else {
                        // The bounds check guards the get calls below, and only two-element time
                        // arrays have an end to stop at.
                        if (view.sentenceIndex >= 0 && view.sentenceIndex < (kewenEntity?.sentences?.size
                                ?: 0)
                        ) {
                            if (kewenEntity?.sentences?.get(view.sentenceIndex)?.time?.size == 2) {
                                if (view.player.currentPosition > (kewenEntity?.sentences?.get(
                                        view.sentenceIndex
                                    )?.time?.get(1) ?: 0)
                                ) {
                                    view.completed = true
                                    view.pausePlayback()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reposted after every run, even when detached, not playing or after an exception.
        view.postDelayed(
            this,
            120
        )
    }


}
