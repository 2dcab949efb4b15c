/*
 * Handles recorder events for a vocabulary exercise shown in a LessonWordWriteView. A retry
 * appends the evaluator error to the view's log, hides the recording panel and logs an analytics
 * event. A finished recording has its score shown, and the word text is coloured by score band and
 * passed to RecordResultUtil.showResult. Inside a BaseAudioActivity the recording panel is wired
 * to the view's click handler. Either the learner's recording or the word's reference audio is
 * then played, and the view's onRecordPlayComplete runs after playback ends.
 */
package com.cylazo.course.template

import com.cylazo.base.RecordListener
import android.content.Context
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.ScoreLayout
import com.cylazo.model.RecordInfo
import app.binding2.WordEcnuBinding
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import ui.showMessage
import speech.SpeechEvaluatorHelp

class VocabLearnRecordCallback(
    val vocabLearnView: LessonWordWriteView,
    val context: Context
) : RecordListener {
    /**
     * Only speed drives the wave animation; frequency is ignored.
     */
    override fun onScoreChanged(frequency: Int, speed: Int) {
        vocabLearnView.actionPanel.apply {
            waveLayoutSVGA.updateWave(speed)
        }
    }

    override fun onRecordRetry(recordInfo: RecordInfo) {
        vocabLearnView.log += "录音异常:${recordInfo.stInfo?.result?.errorMsg}"
        vocabLearnView.actionPanel.apply {
            recordingPanel.hide()
        }
        androidx.datastore.preferences.AnalyticsTracker.logEvent(
            context,
            "vocabLearn_recordingMark_wrong"
        )
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        val myPath = recordInfo.path
        var myMediaUrl = ""
        // myMediaUrl stays empty unless this callback has run by playback time, in which case the
        // local path is played.
        SpeechEvaluatorHelp.result(myPath) {
            myMediaUrl = it
        }
        val score = recordInfo.getRecordScore()
        val panel = vocabLearnView.actionPanel
        // While the view reports it is recording, nothing is updated, not even the finish message.
        if (vocabLearnView.isRecording) return
        val scores = ArrayList<RecordInfo>()
        scores.add(recordInfo)
        // Truncated once, then used for both the displayed score and the word colour.
        val intScore = score.toInt()
        panel.scoreLayout.apply {
            showScore(intScore, vocabLearnView.scoreList)
            show()
        }
        panel.waveLayoutSVGA.stopWave()
        // Bands apply to the truncated score: 85.2 becomes 85 and turns green, 79.9 becomes 79 and
        // gets the default text colour, and 59.5 becomes 59 and turns red.
        if (intScore >= 80) {
            (vocabLearnView.binding as WordEcnuBinding).word.setTextColorRes(R.color.recording_green)
        } else if (intScore < 60.0) {
            (vocabLearnView.binding as WordEcnuBinding).word.setTextColorRes(R.color.recording_red)
        } else {
            (vocabLearnView.binding as WordEcnuBinding).word.setTextColorRes(R.color.dy_txt_l1)
        }
        com.azure.core.util.RecordResultUtil.showResult((vocabLearnView.binding as WordEcnuBinding).word)
        if (context is BaseAudioActivity) {
            recordInfo.apply {
                panel.waveLayoutSVGA.stopWave()
                // This replaces any listener from an earlier recording, so a tap always reports
                // this recording's score and info.
                panel.recordingPanel.setOnClickListener {
                    vocabLearnView.onRecordingPanelClick(score, context, scores, recordInfo)
                }
                if (!vocabLearnView.isRecording && !vocabLearnView.detached) {
                    panel.recordingPanel.show()
                    panel.messageView.show()
                    // The word's reference audio, or null when word_entity is null.
                    val audio = vocabLearnView.lesson.word_entity?.audio
                    val playMyAudio =
                        com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "playMyAudio", true)
                    context.setOnPlayComplete {
                        vocabLearnView.onRecordPlayComplete(
                            playMyAudio,
                            context,
                            audio,
                            myMediaUrl,
                            score,
                            scores,
                            recordInfo,
                            myPath
                        )
                    }
                    // Play the user's recording (falling back to the local path) or the reference audio
                    if (playMyAudio) {
                        // Plays the evaluator URL when one was delivered, and otherwise the local
                        // recording file.
                        context.startPlayMedia(myMediaUrl.ifEmpty { myPath }, false)
                    } else {
                        context.startPlayMedia(audio, false)
                    }
                }
            }
        }
        // Shown whenever the early return above was not taken, even if no playback was started.
        panel.messageView.showMessage(context.getString(R.string.msg_play_finish))
    }
}
