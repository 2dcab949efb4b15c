package com.cylazo.course

import com.cylazo.ext.Result

/**
 * The level test result's sound, started from a background task (LevelTestResultCallback 2) and
 * played on the UI thread: kind 1 the right answer's sound of the result screen.
 */
class PlayAudioTask(private val activity: LevelTestResultActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            when (kind) {
                1 -> activity.playResultSound(Result.Yes)
            }
        }
    }
}
