/*
 * Handles taps on the translation screen, with the type fixed per listener instance selecting one
 * action: clearing input and results, translating, closing voice input, finishing, starting
 * recording, opening history, copying the result, opening a language picker, or swapping
 * languages. All state lives on the activity, which is read and written directly through its
 * binding and public fields.
 */
package com.cylazo.ai

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.cylazo.R
import com.cylazo.ai.util.AiDialogs
import androidx.core.app.ActivityCompat
import ui.ViewUtils

class AiTransClickListener(activity: AiTransActivity, private val type: Int)  : View.OnClickListener {
    private val activity = activity;

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Clears the edit text and both result labels, then hides the result layout and
                // button bar, returning the screen to its empty state.
                activity.getBinding().aiTransEditText.setText("")
                ViewUtils.setText(activity.getBinding().aiDetectedLangView, "")
                ViewUtils.setText(activity.getBinding().aiTransResultView, "")
                ViewUtils.hide(activity.getBinding().aiTransResultFlowLayout)
                ViewUtils.hide(activity.getBinding().aiTransBtnView)
            }

            1 -> {
                activity.startTranslate()
            }

            2 -> {
                // Closing voice input also stops speech recognition and hides the soft keyboard
                // using the decor view's window token.
                activity.closeInput()
                ViewUtils.hide(activity.getBinding().aiInputRecordingView)
                activity.speechHelper.stopSpeech()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }

            3 -> {
                activity.finish()
            }

            4 -> {
                // The current text is saved before recording starts. If RECORD_AUDIO is not
                // granted, recording does not start here, and the permission request uses request
                // code 10, which the activity's permission result handling must match.
                activity.beforeText = ViewUtils.getText(activity.getBinding().aiTransEditText)
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 10)
                } else {
                    activity.startRecording()
                }
            }

            5 -> {
                ViewUtils.startActivityWithExtra(activity, "type", "translation", AiHistoryActivity::class.java)
            }

            6 -> {
                val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A missing currentTrans or translation copies an empty string rather than
                // failing.
                manager.setPrimaryClip(ClipData.newPlainText(null, "${activity.currentTrans?.translation ?: ""}"))
                ViewUtils.showToast(activity, R.string.copyed)
            }

            7 -> {
                // The two picker cases differ only in the boolean flag and in the index given to
                // AiTransLangSelectAction and AiTransCallback: 1 here and 0 below.
                AiDialogs.showLangSelectDialog(
                    activity,
                    activity.sourceLang,
                    activity.targetLang,
                    activity.languages,
                    true,
                    AiTransLangSelectAction(activity, 1),
                    { AiTransCallback(activity, 1).invoke() }
                )
            }

            8 -> {
                AiDialogs.showLangSelectDialog(
                    activity,
                    activity.sourceLang,
                    activity.targetLang,
                    activity.languages,
                    false,
                    AiTransLangSelectAction(activity, 0),
                    { AiTransCallback(activity, 0).invoke() }
                )
            }

            else -> {
                // A source language of "auto" is never swapped; a null sourceLang yields null,
                // which is not "auto", so the swap runs.
                if (activity.sourceLang?.lang != "auto") {
                    activity.swapLanguages()
                }
            }
        }
    }
}
