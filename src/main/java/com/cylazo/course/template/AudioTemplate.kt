package com.cylazo.course.template

import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.StateListener

/**
 * Plays [paths] one after another on [activity]'s player. Each file that ends is reported to
 * [listener] (CourseTemplate's play state step), which starts the next one unless the template is
 * finished or paused.
 */
class AudioTemplate(val activity: BaseAudioActivity, val paths: List<String>) {

    private val listener = CourseTemplate(this, 0)

    /** The file playing now; -1 before the first. */
    var position = -1

    /** Set once the last file has been played. */
    var isFinished = false

    /** While set, an ended file does not start the next one. */
    var isPaused = false

    companion object {
        /** Plays the file after the current one, or marks [template] finished after the last. */
        fun playNext(template: AudioTemplate) {
            template.position++
            if (template.position >= template.paths.size) {
                template.isFinished = true
                return
            }
            template.activity.playWithListener(template.paths[template.position], StateListener { _, fromUser ->
                template.listener.onPlayStateChanged(false, fromUser)
            })
        }
    }
}
