package com.cylazo.ai

import com.cylazo.base.CylaZoBaseActivity
import org.slf4j.helpers.g_2

/**
 * Forwards callbacks to the hosting AI activity on its UI thread; [mode] selects the host
 * and the handled callbacks, all others go to the base class.
 */
class UiLogSink(
    val host: CylaZoBaseActivity,
    val mode: Int,
) : g_2() {
    override fun c(text: String, type: String, path: String) {
        // mode picks both the host cast and the branch. A host of the wrong type for its mode
        // throws ClassCastException.
        when (mode) {
            0 -> (host as AiEssayInputActivity)
                .runOnUiThread(AiImageRunnable(0, host, text))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiImageRunnable(4, host, text))
            else -> super.c(text, type, path)
        }
    }

    override fun d(text: String, path: String, type: String) {
        // d and e pass only a fixed step number to the host runnables, so their text, path and
        // error values are not forwarded.
        when (mode) {
            0 -> (host as AiEssayInputActivity)
                .runOnUiThread(AiEssayInputRunnable(host, 1))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiTransRunnable(host, 3))
            else -> super.d(text, path, type)
        }
    }

    override fun e(error: String) {
        when (mode) {
            0 -> (host as AiEssayInputActivity)
                .runOnUiThread(AiEssayInputRunnable(host, 0))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiTransRunnable(host, 1))
            else -> super.e(error)
        }
    }

    override fun f(audio: String) {
        // f is the only callback that handles modes 1 and 3. audio is not used in those branches.
        when (mode) {
            1 -> (host as AiImageRecognitionDetailActivity)
                .runOnUiThread(AiImageDetailRunnable(host, 2))
            2 -> (host as AiTransActivity)
                .runOnUiThread(AiTransRunnable(host, 2))
            3 -> (host as AiTransDetailActivity)
                .runOnUiThread(AiReportRunnable(host, 1))
            else -> super.f(audio)
        }
    }
}
