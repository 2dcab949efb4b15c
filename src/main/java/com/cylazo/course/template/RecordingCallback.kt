/*
 * Handles recording events for a WordTemplate: volume drives the wave animation, and a retry logs
 * the error and hides the recording panel. A finished recording starts conversion of the file,
 * shows the score and colours the word. In a BaseAudioActivity it also sets up replay and plays
 * either the user's recording or the word audio.
 */
package com.cylazo.course.template

import android.content.Context
import app.audio.player.AudioFileReader
import com.azure.core.util.RecordResultUtil
import com.cylazo.base.RecordListener
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.RecordInfo
import kotlin.jvm.internal.Ref
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import ui.show

class RecordingCallback(val owner: WordTemplate, val context: Context) :
    RecordListener {
    override fun onScoreChanged(seatId: Int, volume: Int) {
        owner.actionPanel.waveLayoutSVGA.updateWave(volume)
    }

    override fun onRecordRetry(recordInfo: RecordInfo) {
        // A null anywhere in the error chain is appended as the text null.
        owner.log += "录音异常:" + recordInfo.stInfo?.result?.errorMsg
        owner.actionPanel.recordingPanel.hide()

        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_wrong")
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        val soundType = recordInfo.path
        // Shared holder that starts empty: PathResultCallback receives it, and playback reads it
        // later, falling back to the raw path while it is still empty.
        val convertedPath = Ref.ObjectRef<String>()
        convertedPath.element = ""
        AudioFileReader.instance.convert(soundType, PathResultCallback(convertedPath, 4))

        val playScore1 = recordInfo.getRecordScore()

        // If a new recording has started, all UI updates are skipped; conversion was already
        // requested.
        if (owner.recording) {
            return
        }

        owner.actionPanel.apply {
            scoreLayout.showScore(playScore1.toInt(), owner.scoreList)
            scoreLayout.show()
            waveLayoutSVGA.stopWave()

            when {
                // Scores of 80 and up are green, below 60 red, and from 60 to just under 80 use
                // the default colour.
                playScore1 >= 80 -> owner.binding.word.setTextColorRes(R.color.recording_green)
                playScore1 < 60 -> owner.binding.word.setTextColorRes(R.color.recording_red)
                else -> owner.binding.word.setTextColorRes(R.color.dy_txt_l1)
            }
            RecordResultUtil.showResult(owner.binding.word)
            when (context) {
                is BaseAudioActivity -> {
                    val recordList = mutableListOf<RecordInfo>()
                    recordList.add(recordInfo)

                    waveLayoutSVGA.stopWave()
                    recordingPanel.setOnClickListener(
                        RecordResultClickListener(playScore1, context, recordList, recordInfo, owner, 2)
                    )
                    // Rechecked so the panel and playback start only if no new recording began and
                    // the template is not detached.
                    if (!owner.recording && !owner.detached) {
                        recordingPanel.show()

                        messageView.show()


                        var audio = owner.lesson.word_entity?.audio
                        val playWord = true
                        // Defaults to true through playWord when the preference is unset.
                        val playMyAudio = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "playMyAudio", playWord)

                        context.playWithBackCallback(
                            RecordPlayCallback(owner, playMyAudio, context, audio, convertedPath, playScore1, recordList, recordInfo, soundType, 2)
                        )
                        if (playMyAudio) {
                            // the converted recording is preferred, the raw file is the fallback
                            context.playFile(convertedPath.element.ifEmpty { soundType }, false)
                        } else {
                            context.playFile(audio, false)
                        }
                    }
                }
            }
            // Set for every context type, even when the panel stays hidden.
            messageView.setTextValue(context.getString(R.string.msg_play_finish))
        }
    }
}
