/*
 * The final step of the grammar-explain recording chain. If the page is neither visible nor
 * detached, it wraps the record in a one-item list, reports it according to its score, then hides
 * the recording panel.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.BaseCourseActivity
import com.cylazo.event.CoinEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.model.RecordInfo
import ui.hide

class ScoreSentenceAction(
    private val page: GrammarExplainTemplate,
    private val recordInfo: RecordInfo,
    private val score: Double,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        if (page.pageVisible || page.detached) {
            return
        }
        // Marks the record as covering a single sentence before it is passed on.
        recordInfo.sentenceSize = 1
        val records = ArrayList<RecordInfo>()
        records.add(recordInfo)
        // The score is truncated first, so 59.9 counts as 59 and falls below 60. Scores of 60 and
        // up report Result.Yes and post a CoinEvent. Lower scores go to submitRecord, which is
        // skipped without error when the context is not a BaseCourseActivity.
        if (score.toInt() >= 60) {
            (context as BaseAudioActivity).reportResult(Result.Yes)
            context.postEvent(
                CoinEvent(
                    1.0,
                    CoinType.Speak,
                    score,
                    page.currentSentence?.id.orEmpty(),
                    true,
                    records,
                    text = recordInfo.text
                )
            )
        } else {
            (context as? BaseCourseActivity)?.submitRecord(
                records,
                0.0,
                0.0,
                2,
                2,
                score,
                page.currentSentence?.id.orEmpty(),
                stSentence = recordInfo.text,
            )
        }
        page.actionPanel.recordingPanel.hide()
    }
}
