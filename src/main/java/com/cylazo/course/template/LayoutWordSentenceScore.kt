package com.cylazo.course.template

import android.content.Context
import android.view.View
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.StateListener
import com.cylazo.course.BaseCourseActivity
import com.cylazo.event.CoinEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.model.RecordInfo
import kotlin.jvm.internal.Ref
import ui.ViewUtils

/**
 * The word page's finished recording (RecordEvaluatorListener's job): the read-back text, or the
 * recording itself when there is none, is played, and the score is reported when it ends.
 */
class LayoutWordSentenceScore(
    private val page: WordSentenceView,
    private val score: Double,
    private val recordInfo: RecordInfo,
    private val context: Context,
    private val resultText: Ref.ObjectRef<String>,
    private val records: ArrayList<RecordInfo>,
    private val path: String,
    private val defaultText: String?
) : () -> Unit {
    override fun invoke() {
        playResult(page, resultText.element.isEmpty(), context, path, resultText, score, records, recordInfo, defaultText ?: path)
    }

    companion object {
        /** Plays the recording (or its read-back text) unless a new recording started or the page is gone; its end reports the score. */
        fun playResult(
            page: WordSentenceView,
            useDefaultPath: Boolean,
            context: Context,
            path: String,
            resultText: Ref.ObjectRef<String>,
            score: Double,
            recordList: ArrayList<RecordInfo>,
            recordInfo: RecordInfo,
            defaultText: String,
        ) {
            if (page.isRecording || page.detached) return
            val listener = object : StateListener {
                var reported = false
                override fun onStateChanged(first: Boolean, second: Boolean) {
                    if (reported) return
                    reported = true
                    @Suppress("UNCHECKED_CAST")
                    onScore(page, score, context, recordList as ArrayList<Any>, recordInfo, null)
                }
            }
            val audio = if (useDefaultPath) path else resultText.element.ifEmpty { defaultText }
            (context as BaseAudioActivity).playWithListener(audio, listener)
        }

        /** A pass (60 and up) reports a right answer and a speaking coin; a fail records a zero attempt; the panel hides either way. */
        fun onScore(template: WordSentenceView, score: Double, context: Context, items: ArrayList<Any>, info: RecordInfo, v: View?) {
            val binding = template.actionPanel
            if (score.toInt() >= 60) {
                (context as BaseAudioActivity).reportResult(Result.Yes)
                @Suppress("UNCHECKED_CAST")
                context.postEvent(
                    CoinEvent(
                        num = 1.0, sid = "",
                        type = CoinType.Speak,
                        score = score,
                        answer = "",
                        isLast = true,
                        recordInfoList = items as ArrayList<RecordInfo>,
                        text = info.text
                    )
                )
            } else {
                (template.context as BaseAudioActivity).stopPlayer()
                binding.actionPanelListen.stop()
                binding.actionPanelListenSpeed.stop()
                if (context is BaseCourseActivity) {
                    context.submitRecord(
                        items = items,
                        score = 0.0,
                        outSideScore = 0.0,
                        speakType = 2,
                        playSource = 2,
                        playProgress = 0.0,
                        answer = "",
                        speakText = info.text
                    )
                }
            }
            ViewUtils.hide(binding.recordingPanel)
        }
    }
}
