package com.cylazo.sparring

import android.view.View
import com.cylazo.model.RecordInfo
import com.cylazo.model.ScoreRecord

/**
 * The scoring of one spoken sentence of the speaking test: the sentence keeps the score (with the
 * recording's file), its words take the colours of the result, the score and Continue are shown.
 */
class ScoreEvaluation(
    val activity: SparringSentenceTestActivity,
    val score: Double,
    val recordInfo: RecordInfo,
    val path: String?
) {
    init {
        activity.sentence?.let {
            if (it.records == null) {
                it.records = ArrayList()
            }
            it.records?.add(ScoreRecord(it.text, score, if (score >= 60) 1 else 0, audio = path))
        }
        recordInfo.chiVoxInfo?.list?.let {
            activity.binding.sentenceFlowLayout.setTextResultChiVox(it)
        }
        activity.binding.scoreLayout.setSourceInt(score.toInt())
        activity.binding.scoreLayout.visibility = View.VISIBLE
        // the sentence is spoken: Continue moves on to the next one
        activity.binding.continueBtn.visibility = View.VISIBLE
    }
}
