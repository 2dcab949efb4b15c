package com.cylazo.course.template

import android.content.Context
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordListener
import com.cylazo.model.RecordInfo
import ui.hide
import ui.show
import app.ui3.setTextOrHide

/**
 * The grammar explanation card's recording of its current sentence: the wave follows the voice,
 * the finished recording shows its score, colours the sentence's words by their marks and is
 * played back.
 */
class ActivityHandler(private val owner: GrammarExplainTemplate, private val context: Context) : RecordListener {
    override fun onScoreChanged(frequency: Int, volume: Int) {
        owner.actionPanel.waveLayoutSVGA.updateWave(volume)
    }

    override fun onRecordRetry(recordInfo: RecordInfo) {
        owner.log += "录音异常:${recordInfo.stInfo?.result?.errorMsg}"
        owner.actionPanel.recordingPanel.hide()
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        val panel = owner.actionPanel
        val score = recordInfo.getRecordScore()
        panel.scoreLayout.showScore(score.toInt(), owner.scoreList)
        panel.scoreLayout.show()
        panel.waveLayoutSVGA.stopWave()
        recordInfo.chiVoxInfo?.list?.let {
            owner.currentFlowLayout?.setTextResultChiVox(it)
        }
        // A recording started meanwhile, or a card that is gone, is not played back.
        if (context is BaseAudioActivity && !owner.isRecording() && !owner.detached) {
            panel.recordingPanel.show()
            panel.messageView.show()
            context.playFile(recordInfo.path, false)
        }
        panel.messageView.setTextOrHide(context.getString(R.string.msg_play_finish))
    }
}
