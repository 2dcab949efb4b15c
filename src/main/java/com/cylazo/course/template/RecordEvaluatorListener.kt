/*
 * Receives recording events for a word-sentence page. A failed take is logged to page.log, hides
 * the recording panel and sends an analytics event. A finished take reads the file's text into a
 * Ref and computes the score. Unless the page is recording again, it starts a job running
 * LayoutWordSentenceScore with that data, then shows the play-finished message. Level updates
 * drive the waveform.
 */
package com.cylazo.course.template

import com.cylazo.base.RecordListener
import android.content.Context
import app.audio.player.AudioFileReader
import com.cylazo.R
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.ext.TextViewExt
import com.cylazo.model.RecordInfo
import ui.hide
import app.ui3.setTextOrHide as showText
import kotlin.jvm.internal.Ref

class RecordEvaluatorListener(
    private val page: WordSentenceView,
    private val context: Context
) : RecordListener {
    override fun onRecordRetry(recordInfo: RecordInfo) {
        page.log += "录音异常:${recordInfo.stInfo?.result?.errorMsg}"
        page.actionPanel.recordingPanel.hide()
        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_recordingMark_wrong")
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        val path = recordInfo.path
        // The Ref starts as "" and is handed on as a Ref, not a value, so later readers see
        // whatever the read callback has stored by then.
        val resultText = Ref.ObjectRef<String>()
        resultText.element = ""
        AudioFileReader.read(path) {
            resultText.element = it
        }
        val s = recordInfo.getRecordScore()
        if (page.isRecording) {
            return
        }
        val records = ArrayList<RecordInfo>()
        records.add(recordInfo)
        // The job starts only for a SpeechBaseActivity context; the message below is shown either
        // way.
        if (context is SpeechBaseActivity) {
            page.autoJob = TextViewExt.launchJob(
                page,
                LayoutWordSentenceScore(page, s, recordInfo, context, resultText, records, path, null)
            )
        }
        page.actionPanel.messageView.showText(context.getString(R.string.msg_play_finish))
    }

    override fun onScoreChanged(amplitudeDb: Int, value: Int) {
        page.actionPanel.waveLayoutSVGA.updateWave(value)
    }
}
