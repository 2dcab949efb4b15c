/*
 * One click listener class serves the buttons of the essay input screen, and the mode picks the
 * action: open essay history, clear the text, hide the keyboard, start a flow with a bundle tagged
 * by its source, submit the essay, stop voice input, or start recording. Submission builds signed
 * parameters through ApiClient and sends them with an AiEssayInputCallBack in mode 1, whose
 * success opens the detail screen. Recording needs the RECORD_AUDIO permission.
 */
package com.cylazo.ai

import androidx.core.os.bundleOf
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.cylazo.R
import com.cylazo.api.ApiClient
import androidx.core.app.ActivityCompat
import ui.ViewUtils

class AiEssayInputClickListener(val mode: Int, val activity: AiEssayInputActivity): View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                ViewUtils.openActivity(activity, "type", "essay", AiHistoryActivity::class.java)
            }
            1 -> {
                activity.binding.aiEssayEditText.setText("")
            }
            2 -> {
                if (activity != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                }
            }
            3 -> {
                val bundle = bundleOf("from" to "AI作文批改")
                // The same bundle is passed as the first argument and also handed to
                // AiCreateStateHandler in mode 2.
                com.azure.core.util.serializer.c_2.y(bundle, activity, AiCreateStateHandler(2, activity, bundle))
            }
            4 -> {
                // The keyboard is hidden before any check, so it closes even when the submission
                // is then rejected or empty.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                // Only a fully opaque submit view accepts the click; at any other alpha the whole
                // branch does nothing.
                if (activity.binding.aiEssaySubmitView.alpha == 1.0f) {
                    val text = ViewUtils.textOf(activity.binding.aiEssayEditText)
                    // Length counts characters. With maxWords at 500, a 501-character text shows
                    // the input_max_format toast filled with 500 and sends nothing.
                    if (text.length > activity.maxWords) {
                        ViewUtils.toast(activity, activity.getString(R.string.input_max_format).format(activity.maxWords))
                        return
                    }
                    // Empty text returns silently, with no toast and no request.
                    if (text.isEmpty()) {
                        return
                    }
                    // This dialog is dismissed in end of AiEssayInputCallBack mode 1, once the
                    // request finishes.
                    activity.showLoadingDialog()
                    val callBack = AiEssayInputCallBack(1, activity)
                    val params = ApiClient.buildAuthParams(true)
                    params["content"] = text
                    callBack.setApi("/v2/ai/essay/submit")
                    // The content entry is put into params before signParams is called, and the
                    // map is logged only after signing.
                    ApiClient.signParams(params)
                    callBack.setParamsLog(params)
                    ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitAiEssay(params))
                }
            }
            5 -> {
                activity.updateSubmitState()
                ViewUtils.hide(activity.binding.aiInputRecordingView)
                activity.recorder.stopSpeech()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
            else -> {
                // The text is saved in beforeText ahead of the permission check, so it is stored
                // whether or not recording starts on this click.
                activity.beforeText = ViewUtils.textOf(activity.binding.aiEssayEditText)
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without RECORD_AUDIO this click only requests it, with request code 10, and
                    // does not start recording.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        10
                    )
                } else {
                    activity.startRecording()
                }
            }
        }
    }
}
