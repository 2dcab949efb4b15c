/*
 * Polls the guide video's player and, while it plays, updates the seek bar, the time labels and
 * the seconds left. It also switches the shown sentence when playback enters another sentence's
 * time range. It reposts itself every 50 ms until it is removed from the view's callbacks.
 */
package com.cylazo.course.template.guide

import java.util.Date

class GuideProgressRunnable(val guideView: GuideVideoView) : Runnable {
    override fun run() {
        try {
            if (guideView.player.isPlaying) {
                guideView.binding.appCompatSeekBar.max = guideView.player.duration.toInt()
                guideView.binding.appCompatSeekBar.progress = guideView.player.currentPosition.toInt()
                guideView.binding.currentTime.text = guideView.format.format(Date(guideView.player.currentPosition))
                guideView.binding.durationTime.text = guideView.format.format(Date(guideView.player.duration))
                // Whole seconds left, truncated: a duration of 95000 and a position of 30500 give
                // 64.
                guideView.binding.mediaTimeLeftView.text = ((guideView.player.duration - guideView.player.currentPosition) / 1000).toString()
                // Find the sentence whose time range contains the current position
                var index = guideView.currentSentenceIndex
                // The last matching sentence wins, and if none matches the current index stays.
                // With ranges [0,4000] and [4000,9000] at position 4000, the result is 1.
                guideView.lessonGuide.sentences?.forEachIndexed { i, sentence ->
                    if (sentence.time != null) {
                        if (sentence.time!![0] <= guideView.player.currentPosition) {
                            if ((sentence.time?.size ?: 0) == 2) {
                                if (sentence.time!![1] >= guideView.player.currentPosition) {
                                    index = i
                                }
                            } else {
                                // A time array whose size is not 2 counts only its start, so that
                                // range is open-ended.
                                index = i
                            }
                        }
                    }
                }
                // setContent rebuilds the sentence layout, so it runs only when the index changes,
                // not on every tick.
                if (index != guideView.currentSentenceIndex) {
                    guideView.currentSentenceIndex = index
                    guideView.setContent(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is reached when paused and after a caught exception as well, so polling never
        // stops on its own.
        guideView.postDelayed(this, 50)
    }
}
