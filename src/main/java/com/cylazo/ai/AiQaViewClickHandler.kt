/*
 * Handles single-click buttons on the AI Q&A screen, picked by action. Action 0 skips the current
 * item: it cancels the timer, hides the skip view, stops playback, speech and recording, then
 * posts a skip request whose AiQaSpecialCallback re-shows the skip view and advances. Action 1
 * advances directly. Action 2 records in the user's configured language. Any other value starts a
 * default recording.
 */
package com.cylazo.ai

import android.view.View
import anim.SingleClickListener
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack

class AiQaViewClickHandler(
    private val activity: AiQaActivity,
    private val action: Int
) : SingleClickListener() {
    override fun onSingleClick(view: View?) {
        when (action) {
            0 -> {
                with(activity) {
                    val speechManager = speechManager
                    val job = timerJob
                    // Cancelling the timer first keeps it from firing while the skip request is in
                    // flight.
                    job?.cancel()
                    ui.ViewUtils.hide(binding.topSkipView)
                    stopPlayer()
                    speechManager.stopSpeak()
                    speechManager.stopRecord()
                    showLoadingDialog()
                    val callback: HttpCallBack<*> = AiQaSpecialCallback(this, 0)
                    val params = ApiClient.buildAuthParams(true)
                    // The skip is tied to the current session_id and, like other requests, signed
                    // before being logged and sent.
                    params["session_id"] = sessionId
                    callback.setApi("/v2/ai/special/skip")
                    ApiClient.signParams(params)
                    callback.setParamsLog(params)
                    ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().skipAiSpecial(params))
                }
            }

            1 -> {
                activity.showNextItem(false)
            }

            2 -> {
                with(activity) {
                    appendLog("点击本国语种开始录音:${getUserName()}")
                    ui.ViewUtils.hide(binding.recordTipsLayout)
                    timerJob?.cancel()
                    // The recording language comes from the user's language config, looked up by
                    // user name; the record tips are hidden before recording starts.
                    onRecordClick(getLangConfig(getUserName()).lang)
                }
            }

            else -> {
                activity.appendLog("点击开始录音")
                val job = activity.timerJob
                job?.cancel()
                // Without a language argument, onRecordClick falls back to its own default.
                activity.onRecordClick()
            }
        }
    }
}
