package com.cylazo.ai

import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.sparring.util.SparringHelper

/**
 * Forwards callbacks to the hosting AI activity on its UI thread; [mode] selects the host
 * and the handled callbacks, all others go to the listener defaults.
 */
class UiLogSink(
    val host: CylaZoBaseActivity,
    val mode: Int,
) : SparringHelper.SpeechListener {
    override fun onRecognizing(text: String, type: String, path: String) {
        // mode picks both the host cast and the branch. A host of the wrong type for its mode
        // throws ClassCastException.
        when (mode) {
            0 -> (host as AiEssayInputActivity)
                .runOnUiThread(AiImageRunnable(0, host, text))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiImageRunnable(4, host, text))
            else -> super.onRecognizing(text, type, path)
        }
    }

    override fun onRecordFinish(text: String, path: String, list: ArrayList<String>?, type: String) {
        // onRecordFinish and onError pass only a fixed step number to the host runnables, so
        // their text, path and error values are not forwarded.
        when (mode) {
            0 -> (host as AiEssayInputActivity)
                .runOnUiThread(AiEssayInputRunnable(1, host))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiTransRunnable(host, 3))
            else -> super.onRecordFinish(text, path, list, type)
        }
    }

    override fun onError(error: String) {
        when (mode) {
            0 -> (host as AiEssayInputActivity)
                .runOnUiThread(AiEssayInputRunnable(0, host))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiTransRunnable(host, 1))
            else -> super.onError(error)
        }
    }

    override fun onAudio(audio: String) {
        // onAudio is the only callback that handles modes 1 and 3. audio is not used in those branches.
        when (mode) {
            1 -> (host as AiImageRecognitionDetailActivity)
                .runOnUiThread(AiImageDetailRunnable(host, 2))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiTransRunnable(host, 2))
            3 -> (host as AiTransDetailActivity)
                .runOnUiThread(AiReportRunnable(1, host))
            else -> super.onAudio(audio)
        }
    }
}
