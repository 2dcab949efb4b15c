/*
 * Handles two record-button modes chosen by type. Mode 0 starts recording only when the engine is
 * not already recording. It switches the panel to its in-recording look and points the click
 * overlay at a mode-1 listener. It then starts the recording listener and timer and requests
 * record permission with the panel's current item data. Mode 1 stops the timer, asks the activity
 * to stop recording after a delay and logs a stop event.
 */
package com.cylazo.course.view

import android.view.View
import com.ralrato.SkEgnManager
import com.cylazo.R
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.base.RecordPermissionHelper
import anim.SingleClickListener
import app.ui3.setTextOrHide as applyText
import ui.hide
import ui.show

class RecordClickListener(
    private val panel: RecordingPanel,
    private val type: Int
) : SingleClickListener() {
    override fun onSingleClick(v: View) {
        when (type) {
            0 -> {
                val b = panel.binding
                panel.apply {
                    clickedRecord = true
                    // The status check makes a second tap during recording do nothing.
                    if (SkEgnManager.getInstance(context.applicationContext).engineStatus != SkEgnManager.engine_status.RECORDING) {
                        clickStop = false
                        b.panelClickView.show()
                        b.waveLayoutSVGA.show()
                        b.recordingView.hide()
                        b.btnLayout.hide()
                        b.userAudioLayout.hide()
                        b.scoreView.hide()
                        b.messageView.applyText(context.getString(R.string.msg_record_in))
                        // Tapping the overlay while recording now goes to the stop branch below.
                        b.panelClickView.setOnClickListener(RecordClickListener(panel, 1))
                        recordingListener?.start()
                        startRecordTimer()
                        if (context is SpeechBaseActivity) {
                            RecordPermissionHelper.requestRecordPermission(
                                context as SpeechBaseActivity,
                                value, pinyin, valueChiVox, audio, uuid, 300, mCallback
                            )
                        }
                    }
                }
            }
            else -> {
                // Assumes the panel's context is a RecordAudioActivity; any other context makes
                // the cast throw.
                panel.stopRecordTimer()
                (panel.context as RecordAudioActivity).stopRecordDelayed()
                androidx.datastore.preferences.AnalyticsTracker.logEvent(panel.context, "practice_recording_stop")
            }
        }
    }
}
