/*
 * A single-click listener for the sentence player whose action code picks its behaviour. Code 0
 * asks the record activity to schedule a restart. Any other code starts recording the current
 * sentence, unless recording is already underway. Starting logs an analytics event, pauses
 * playback, submits a score request, shows the recording panel and message, stops the player and
 * asks for record permission with the sentence data. It then rebinds the panel so the next tap
 * uses code 0.
 */
package com.cylazo.course.template

import android.view.View
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.requestRecordPermission
import com.cylazo.model.LessonKewenEntity
import com.cylazo.model.LessonSentence
import ui.hide as hideView
import app.ui3.setTextOrHide as setTextValue
import ui.show as showView
import app.binding2.ActionPanelBinding
import anim.SingleClickListener

class RecordClickListener2(private val manager: KewenPlayerView, private val action: Int) : SingleClickListener() {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (manager.context as RecordAudioActivity).scheduleRestart()
            }
            else -> {
                val host: KewenPlayerView = manager
                val actionPanel: ActionPanelBinding = manager.actionPanel
                // Taps that arrive while recording is underway do nothing.
                if (!host.isRecording()) {
                    try {
                        host.context?.let { cx ->
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(cx, "textLearn_sentence_click_recording")
                        }
                        host.pausePlayback()
                        host.submitRecordingScore(host.currentSid, "sentence")
                        actionPanel.recordingPanel.showView()
                        actionPanel.messageView.showView()
                        actionPanel.scoreLayout.hideView()
                        actionPanel.waveLayoutSVGA.showView()
                        actionPanel.messageView.setTextValue(host.context.getString(R.string.msg_speak_finish))
                        (host.context as BaseAudioActivity).stopPlayer()
                        val lesson: LessonKewenEntity? = host.kewenEntity
                        val sentences: List<LessonSentence?>? = lesson?.sentences
                        // The sentence is picked by sentenceIndex; with no entity or list it is
                        // null, and the audio falls back to an empty string.
                        val s = if (lesson != null && sentences != null) {
                            sentences[host.sentenceIndex]
                        } else {
                            null
                        }
                        (host.context as RecordAudioActivity).requestRecordPermission(
                            s?.text.toString(),
                            s?.pinyin.toString(),
                            s?.text_chivox,
                            s?.audio.orEmpty(),
                            host.uuid, 300, host.flowListener
                        )
                        // Rebinding here means the panel's next tap schedules a restart instead of
                        // starting a new recording.
                        actionPanel.recordingPanel.setOnClickListener(
                            RecordClickListener2(
                                host,
                                0
                            )
                        )
                    } catch (e: Exception) {
                        // On any exception, the recording panel, message and wave views are
                        // hidden, and the score layout stays hidden from before.
                        e.printStackTrace()
                        actionPanel.recordingPanel.hideView()
                        actionPanel.messageView.hideView()
                        actionPanel.waveLayoutSVGA.hideView()
                    }
                }
            }
        }
    }
}
