/*
 * Receives recording events for a grammar-explain page. When a take finishes, it reads the
 * recording's text into a Ref, shows the score and per-word results, and stops the waveform. On a
 * BaseAudioActivity it then shows the recording panel with a click listener, queues
 * PlayRecordAction and starts the first playback. PlayRecordAction handles the second step and
 * chains ScoreSentenceAction, which reports the result by score.
 */
package com.cylazo.course.template

import com.cylazo.base.RecordListener
import android.content.Context
import app.audio.player.AudioFileReader
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener as SharedClickListener
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.RecordInfo
import ui.hide
import ui.show
import app.ui3.setTextOrHide as showText
import kotlin.jvm.internal.Ref

class RecordResultListener(
    private val page: GrammarExplainTemplate,
    private val context: Context
) : RecordListener {

    override fun onRecordRetry(recordInfo: RecordInfo) {
        page.actionPanel.recordingPanel.hide()
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        val path = recordInfo.path
        val resultText = Ref.ObjectRef<String>()
        resultText.element = ""
        AudioFileReader.read(path) {
            resultText.element = it
        }
        val s = recordInfo.getRecordScore()
        // Per-word results are applied only when chiVoxInfo and its list are present and the page
        // has a current flow layout.
        recordInfo.chiVoxInfo?.list?.let {
            page.currentFlowLayout?.setTextResultChiVox(it)
        }
        // The score is truncated for display, so 79.8 shows as 79. ScoreSentenceAction later
        // compares the same truncated value with 60.
        page.actionPanel.scoreLayout.setScore(s.toInt(), page.scoreList)
        page.actionPanel.scoreLayout.show()
        page.actionPanel.waveLayoutSVGA.stopWave()
        if (context is BaseAudioActivity) {
            val isStop = Ref.BooleanRef()
            page.actionPanel.waveLayoutSVGA.stopWave()
            page.actionPanel.recordingPanel.show()
            // isStop starts false and is shared with the click listener; the check below reads it
            // right after the listener is set.
            page.actionPanel.recordingPanel.setOnClickListener(SharedClickListener(isStop, 11, context, page))
            if (!isStop.element && !page.detached) {
                // "playMyAudio" preference, default true
                val playMyAudio = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "playMyAudio", true)
                context.playWithBackCallback(
                    PlayRecordAction(
                        page,
                        context,
                        playMyAudio,
                        resultText,
                        recordInfo,
                        s,
                        path
                    )
                )
                // With playMyAudio true, the recording plays now, using resultText if it was
                // filled and path otherwise, and PlayRecordAction later triggers the listen
                // control. With false, the listen control goes first and the audio plays later.
                if (playMyAudio) {
                    context.playFile(resultText.element.ifEmpty { path }, false)
                } else {
                    page.actionPanel.actionPanelListen.setFromUser2(false)
                }
            }
        }
        page.actionPanel.messageView.showText(context.getString(R.string.msg_play_finish))
    }

    override fun onScoreChanged(amplitudeDb: Int, value: Int) {
        page.actionPanel.waveLayoutSVGA.updateWave(value)
    }
}
