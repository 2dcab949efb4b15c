/*
 * Handles debounced clicks on a pinyin card's recording controls in two modes. A non-zero mode
 * starts a recording when the card is idle and its context is a SpeechBaseActivity: it stops
 * playback, requests the record permission with the target pinyin, and switches the action panel
 * to its recording layout. It then puts a mode-0 listener on the recording panel, so the next tap
 * there goes to the mode-0 branch, which calls recording() and scheduleRestart() on the activity.
 */
package com.cylazo.course.template

import android.view.View
import app.ui3.setTextOrHide as bindText
import ui.hide
import ui.show
import androidx.datastore.preferences.AnalyticsTracker
import anim.SingleClickListener
import com.cylazo.R
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.base.RecordPermissionHelper

// mode 0: click on the recording panel while recording; any other mode: start recording
class RecordClickListener(val view: PinyinCardView, val mode: Int) : SingleClickListener() {
    /**
     * Clicks on a recording card's button only start recording when the card is idle and its
     * context is a SpeechBaseActivity; otherwise they are dropped.
     */
    override fun onSingleClick(v: View?) {
        when (mode) {
            // Mode 0 casts the context to SpeechBaseActivity without checking, so its context has
            // to be one.
            0 -> {
                (view.context as SpeechBaseActivity).recording()
                (view.context as SpeechBaseActivity).scheduleRestart()
            }
            else -> {
                if (!view.isRecording()) {
                    // This event is logged before the activity check, so it is counted even when
                    // the click goes no further.
                    AnalyticsTracker.trackEvent(view.context, "vocabLearn_recording")
                    if (view.context is SpeechBaseActivity) {
                        AnalyticsTracker.trackEvent(view.context, "vocabLearn_recording_stop")
                        val actionPanel = view.actionPanel
                        val target = view.modelItem.target_pinyin
                        (view.context as SpeechBaseActivity).stopPlayer()
                        val r = view.context as SpeechBaseActivity
                        // If target or its text is null, toString() yields the string "null"; text
                        // and refText always carry the same value.
                        val text = target?.text.toString()
                        val refText = target?.text.toString()
                        val text_chivox = target?.text_chivox
                        val audioUrl = target?.audio ?: ""
                        RecordPermissionHelper.requestRecordPermission(r, text, refText, text_chivox, audioUrl, view.recordTag, 300, view.cardListener)
                        actionPanel.recordingPanel.show()
                        actionPanel.messageView.show()
                        actionPanel.scoreLayout.hide()
                        actionPanel.waveLayoutSVGA.show()
                        actionPanel.messageView.bindText(view.context.getString(R.string.msg_speak_finish))
                        // Replaces the panel's listener on every start, so a tap on the panel
                        // while recording takes the mode-0 branch.
                        actionPanel.recordingPanel.setOnClickListener(RecordClickListener(view, 0))
                    }
                }
            }
        }
    }
}
