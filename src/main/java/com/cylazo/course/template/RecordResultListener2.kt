/*
 * Receives recorder callbacks for a PinyinCardView. Volume changes drive the wave animation, and a
 * retry appends the error to the card's log and hides the recording panel. A finished take shows
 * its score, lets a tap on the panel dismiss it, and plays the recording back.
 */
package com.cylazo.course.template

import android.content.Context
import app.audio.player.AudioFileReader
import com.cylazo.base.RecordListener
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.RecordInfo
import ui.hide
import ui.show
import app.ui3.setTextOrHide as showText

class RecordResultListener2(
    private val template: PinyinCardView,
    private val context: Context
) : RecordListener {
    override fun onScoreChanged(sign: Int, volume: Int) {
        template.actionPanel.waveLayoutSVGA.updateWave(volume)
    }

    override fun onRecordRetry(recordInfo: RecordInfo) {
        // The error message text may be null, and it is then written into the log as it is.
        template.log = template.log.plus("录音异常:${recordInfo.stInfo?.result?.errorMsg}")
        template.actionPanel.recordingPanel.hide()
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        template.apply {
            val actionPanel = this@apply.actionPanel
            val recordPath = recordInfo.path
            val score = recordInfo.getRecordScore()
            var filePath = ""
            // filePath is set only when decoding reports code 0. If it is still empty at playback,
            // the raw recordPath is played instead.
            AudioFileReader.decode(recordPath) { code, path ->
                if (code == 0) {
                    filePath = path
                }
            }
            // Results are shown only once the card is no longer recording, so a finish that
            // arrives while recording is still on displays nothing.
            if (!template.recording) {
                actionPanel.scoreLayout.showScore(score.toInt(), scoreList)
                actionPanel.scoreLayout.show()
                actionPanel.waveLayoutSVGA.stopWave()
                actionPanel.waveLayoutSVGA.stopWave()
                // A tap on the recording panel hides both the score and the panel.
                actionPanel.recordingPanel.setOnClickListener{
                    actionPanel.scoreLayout.hide()
                    actionPanel.recordingPanel.hide()
                }
                // When playback finishes, the listener hides the recording panel.
                actionPanel.messageView.showText(this@RecordResultListener2.context.getString(R.string.msg_play_finish))
                (this@RecordResultListener2.context as? BaseAudioActivity)?.playWithListener(if (filePath.isNotEmpty()) filePath else recordPath) {
                    actionPanel.recordingPanel.hide()
                }
            }
        }
    }

}
