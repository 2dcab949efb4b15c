/*
 * Forwards recorder callbacks and an exit-dialog answer to AiLessonActivity2. Tick, recognition,
 * record-end, error and audio-playback events are posted to the UI thread with runOnUiThread.
 * onRecordSaved calls loadAudio directly. Recognized text and end-of-record text both go through
 * AiLessonMessageRunnable, told apart by its last argument, 0 or 1.
 */
package com.cylazo.ailesson

import android.app.Dialog
import com.cylazo.util.DialogResultCallback
import analytics.RecordCallback

class AiLessonRecordListener (val activity: AiLessonActivity2) : DialogResultCallback,RecordCallback {

    override fun onTick(remainingTime: Long) {
        activity.runOnUiThread { activity.onDurationUpdate(remainingTime) }
    }

    override fun onRecordSaved(id: String, path: String, token: String?) {
        // An id of "-1" is ignored, and no audio is loaded.
        if(id != "-1"){
            activity.loadAudio(path, token, id, false)
        }
    }

    override fun onRecognized(text: String, type: String, path: String) {
        // Once speechStopped is set, late recognitions are dropped and audioFrom is left
        // unchanged.
        if (activity.speechStopped) return
        activity.audioFrom = type
        val t = activity.formatSentenceEnd(text)
        activity.appendLog("生成录音文本:$t")
        activity.runOnUiThread(AiLessonMessageRunnable(activity, t, path, 0))
    }

    override fun onRecordEnd(text: String, path: String, type: String) {
        // The path and audio source are stored on the activity before the runnable is posted.
        activity.lastRecordFilePath = path
        activity.audioFrom = type
        activity.appendLog("录音结束:$text")
        activity.runOnUiThread(AiLessonMessageRunnable(activity, text, path, 1))
    }

    override fun onRecordError(error: String) {
        activity.appendLog("录音异常:$error")
        activity.runOnUiThread { activity.setRecordState(11, 0, true) }
    }

    override fun onPlayAudio(audio: String) {
        activity.runOnUiThread { activity.onAudioReceived(audio) }
    }

    override fun onSelected(
        dialog: Dialog,
        result: Int
    ) {
        // Only result 1 closes the page. Any other answer leaves it open.
        if (result == 1) {
            activity.appendLog("点击确认退出页面")
            activity.finish()
        }
    }
}
