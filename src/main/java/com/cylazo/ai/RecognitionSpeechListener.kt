package com.cylazo.ai

import analytics.RecordCallback

/**
 * The speech of a word or sentence on the photo detail screen (kind 1): the synthesised file is
 * kept on the play item that asked for it, played when it is ready, and the item stops when the
 * speech fails. The screen records nothing, so recognition events are not used.
 */
class RecognitionSpeechListener(
    val activity: AiImageRecognitionDetailActivity,
    val kind: Int
) : RecordCallback {
    override fun onTick(remainingTime: Long) {}

    override fun onRecordSaved(id: String, path: String, token: String?) {
        activity.runOnUiThread { activity.currentPlayItem?.mPath = path }
    }

    override fun onRecognized(text: String, type: String, path: String) {}

    override fun onRecordEnd(text: String, path: String, type: String) {}

    override fun onRecordError(error: String) {
        activity.runOnUiThread { activity.currentPlayItem?.stop() }
    }

    override fun onPlayAudio(audio: String) {
        activity.runOnUiThread {
            activity.currentPlayItem?.let {
                it.mPath = audio
                it.play(false)
            }
        }
    }
}

/** AiImageRecognitionDetailActivity.bindPlayView's name for the same listener. */
typealias SpeakCallback = RecognitionSpeechListener
