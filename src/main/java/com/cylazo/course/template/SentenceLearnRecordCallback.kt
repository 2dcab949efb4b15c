/*
 * Relays recorder events for a sentence exercise to its SentenceExerciseView. While recording,
 * level updates drive the wave animation, and a retry appends the evaluator's error to the view's
 * log and hides the recording panel. A finished recording shows its score and marks chiVox word
 * results on the sentence layout. It then wires the recording panel to the view's click handler
 * and plays either the learner's recording or the reference audio, calling the view's
 * onRecordPlayComplete when playback ends. The view's recording and detached flags decide whether
 * this happens.
 */
package com.cylazo.course.template

import com.cylazo.base.RecordListener
import android.content.Context
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.ScoreLayout
import com.cylazo.model.RecordInfo
import app.binding2.SentencesBinding
import ui.hide
import ui.show
import ui.showMessage
import speech.SpeechEvaluatorHelp

class SentenceLearnRecordCallback(
    val sentenceLearnView: SentenceExerciseView,
    val context: Context
) : RecordListener {
    /**
     * Only speed reaches the wave animation; frequency is ignored.
     */
    override fun onScoreChanged(frequency: Int, speed: Int) {
        sentenceLearnView.actionPanel.apply {
            waveLayoutSVGA.updateWave(speed)
        }
    }

    override fun onRecordRetry(recordInfo: RecordInfo) {
        sentenceLearnView.log += "录音异常:${recordInfo.stInfo?.result?.errorMsg}"
        sentenceLearnView.actionPanel.apply {
            recordingPanel.hide()
        }
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        val myPath = recordInfo.path
        var myMediaUrl = ""
        // myMediaUrl starts empty and changes only when this callback runs; if it is still empty
        // at playback time, the local path is played instead.
        SpeechEvaluatorHelp.result(myPath) {
            myMediaUrl = it
        }
        val score = recordInfo.getRecordScore()
        val panel = sentenceLearnView.actionPanel
        // Returns before any UI update, including the finish message, while the view reports it is
        // recording.
        if (sentenceLearnView.recording) return
        if (context is BaseAudioActivity) {
            // A single-item list, passed to both the panel click handler and the playback-complete
            // handler.
            val scores = ArrayList<RecordInfo>()
            scores.add(recordInfo)
            recordInfo.apply {
                panel.scoreLayout.apply {
                    showScore(score.toInt(), sentenceLearnView.scoreList)
                    show()
                }
                panel.waveLayoutSVGA.stopWave()

                chiVoxInfo?.list?.let {
                    (sentenceLearnView.binding as SentencesBinding).sentenceLayout.setTextResultChiVox(it)
                    com.azure.core.util.RecordResultUtil.showResult((sentenceLearnView.binding as SentencesBinding).sentenceLayout)
                }

                panel.recordingPanel.setOnClickListener {
                    sentenceLearnView.onRecordingPanelClick(score, context, scores, recordInfo)
                }
                if (!sentenceLearnView.recording && !sentenceLearnView.detached) {
                    panel.recordingPanel.show()
                    panel.messageView.show()
                    val audio = sentenceLearnView.entity.sentence_entity?.audio
                    val playMyAudio =
                        com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "playMyAudio", true)
                    context.setOnPlayComplete {
                        sentenceLearnView.onRecordPlayComplete(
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
                        context.startPlayMedia(myMediaUrl.ifEmpty { myPath }, false)
                    } else {
                        context.startPlayMedia(audio, false)
                    }
                }
            }
        }
        // Shown whenever the early return above was not taken, even if context is not a
        // BaseAudioActivity and nothing was played.
        panel.messageView.showMessage(context.getString(R.string.msg_play_finish))
    }
}
