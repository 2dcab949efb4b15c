/*
 * Handles recorder events for a text lesson shown in a KewenPlayerView. A retry appends the
 * evaluator error to playException, hides the recording panel and logs an analytics event. A
 * finished recording is stored per step and logged under a score band. Its chiVox results are
 * marked on the pinyin layout and its score is shown. Inside a BaseAudioActivity it then plays
 * either the learner's recording or the current sentence's reference audio, and hands off to the
 * view's onRecordPlayComplete when playback ends.
 */
package com.cylazo.course.template

import com.cylazo.base.RecordListener
import android.content.Context
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.ScoreLayout
import com.cylazo.model.RecordInfo
import app.binding2.KewenBinding
import ui.hide
import ui.show
import ui.showMessage
import speech.SpeechEvaluatorHelp

class TextLearnRecordCallback(
    val textLearnView: KewenPlayerView,
    val context: Context
) : RecordListener {
    /**
     * Only speed drives the wave animation; frequency is unused.
     */
    override fun onScoreChanged(frequency: Int, speed: Int) {
        textLearnView.actionPanel.apply {
            waveLayoutSVGA.updateWave(speed)
        }
    }

    override fun onRecordRetry(recordInfo: RecordInfo) {
        // The leading newline puts each failure on its own line of playException.
        textLearnView.playException += "\n 语音评测错信息:${recordInfo.stInfo?.result?.errorMsg}"
        textLearnView.actionPanel.apply {
            recordingPanel.hide()
        }
        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "textLearn_recording_wrong")
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        val actionPanel = textLearnView.actionPanel
        // The result is stored under stepIndex before any UI work, so the view keeps it even when
        // playback below is skipped.
        textLearnView.recordInfoMap[textLearnView.stepIndex] = recordInfo
        recordInfo.apply {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "textLearn_sentence_recording_stop")
            val path = path
            var text = ""
            // text starts empty and is set only when this callback runs; an empty value at
            // playback time falls back to the local path.
            SpeechEvaluatorHelp.result(path) {
                text = it
            }
            val score = getRecordScore()
            // Bands use the raw score, not the truncated one: 59.9 logs bad, 79.5 logs medium, 80
            // logs good.
            if (score < 60) {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "textLearn_recording_bad")
            } else if (score < 80) {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "textLearn_recording_medium")
            } else if (score >= 80) {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "textLearn_recording_good")
            }
            chiVoxInfo?.list?.let {
                (textLearnView.binding as KewenBinding).pinyinLayout.setTextResultChiVox(it)
                com.azure.core.util.RecordResultUtil.showResult((textLearnView.binding as KewenBinding).pinyinLayout)
            }
            actionPanel.apply {
                scoreLayout.apply {
                    // toInt truncates, so a score of 79.9 displays as 79 while the analytics above
                    // logged it as medium.
                    showScore(score.toInt(), textLearnView.scoreList)
                    show()
                }
                waveLayoutSVGA.stopWave()
                if (context is BaseAudioActivity) {
                    var isClick = false
                    waveLayoutSVGA.stopWave()
                    recordingPanel.show()
                    // Setting the listener replaces any listener left by an earlier recording; a
                    // tap hands control to the view's onRecordingPanelClick.
                    recordingPanel.setOnClickListener {
                        isClick = true
                        textLearnView.onRecordingPanelClick(context)
                    }
                    if (!isClick && !textLearnView.detached) {
                        // The reference audio of the sentence at sentenceIndex, or null if the
                        // entity or its sentences are null.
                        val audioPath =
                            textLearnView.kewenEntity?.sentences?.get(textLearnView.sentenceIndex)?.audio
                        val playMyAudio =
                            com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "playMyAudio", true)
                        context.setOnPlayComplete {
                            textLearnView.onRecordPlayComplete(
                                playMyAudio,
                                context,
                                audioPath,
                                text,
                                recordInfo,
                                score,
                                path
                            )
                        }
                        // Play the user's recording (falling back to the local path) or the reference audio
                        if (playMyAudio) {
                            context.startPlayMedia(text.ifEmpty { path }, false)
                        } else {
                            context.startPlayMedia(audioPath, false)
                        }
                    }
                }
            }
        }
        textLearnView.actionPanel.apply {
            // Shown for every finished recording, whether or not playback was started.
            messageView.showMessage(context.getString(R.string.msg_play_finish))
        }
    }

    /** The sentence's words (its sentence_item_array) laid out over their pinyin, the pinyin shown as the learner chose. */
    fun onTemplateReady(layout: com.cylazo.course.view.RecyclerFlowLayout, items: List<com.cylazo.course.view.PinYinData>) {
        layout.setData(items)
        // The pinyin visibility is read from the showPinYin preference, with true passed as the
        // last argument.
        layout.setPinyinVisible(com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true))
    }
}
