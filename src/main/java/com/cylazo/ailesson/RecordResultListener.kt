/*
 * Takes recording results for two screens, chosen by kind. With 0, the owner must be an
 * AiLessonActivity and the target a LessonSentence. With any other value, they must be a
 * DiscoverStudyActivity and a StudyItemView. The casts follow kind alone, so a mismatched pair
 * throws ClassCastException. onResult stores the score and refreshes the view, onLevel drives the
 * wave animation, and onRetry reports a failed attempt.
 */
package com.cylazo.ailesson

import com.cylazo.base.SpeechBaseActivity
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.discover.view.StudyItemView
import com.cylazo.ext.toJson
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.LessonSentence
import com.cylazo.model.RecordInfo
import com.cylazo.model.ScoreRecord

class RecordResultListener(
    val owner: SpeechBaseActivity,
    val target: Any,         // sentence 或 item
    val kind: Int          // 0: AiLessonActivity, 1: DiscoverStudyActivity
) : com.bumptech.glide.BaseRecordListener() {

    override fun onResult(recordInfo: RecordInfo) {
        when (kind) {
            0 -> {
                val sentence = target as LessonSentence
                val score = recordInfo.getRecordScore()
                // A score of 60 or more counts as a pass and is stored as tag 1; otherwise the tag
                // is 0.
                val pass = score >= 60
                sentence.recordInfo = recordInfo
                val roleName = sentence.role?.pinyin
                val str = sentence.role?.name
                // The role name is put first in the word list with score 60, unless the first word
                // already equals it, so repeated results do not add it twice.
                if (!str.isNullOrEmpty() && sentence.recordInfo?.chiVoxInfo?.list?.firstOrNull()?.text != str) {
                    sentence.recordInfo?.chiVoxInfo?.list?.add(0, ChiVoxWord(
                        pinyin = roleName,
                        text = str,
                        score = 60
                    ))
                }
                if (sentence.records == null) sentence.records = ArrayList()
                val record = ScoreRecord(sentence.text, score, if (pass) 1 else 0).apply {
                    this.stJson = recordInfo.stInfo?.toJson()
                }
                // Clearing before adding keeps only the latest attempt for this sentence.
                sentence.records?.clear()
                sentence.records?.add(record)
                (owner as AiLessonActivity).sentenceAdapter?.let { adapter ->
                    val idx = adapter.sentences.indexOfFirst { it.id == sentence.id }
                    // The adapter row is found by id. Its records then point to the same list as
                    // this sentence, and the row is redrawn and notified.
                    if (idx >= 0) {
                        adapter.sentences[idx].records = sentence.records
                        adapter.notifyItemChanged(idx)
                        adapter.onRecordUpdate(idx)
                    }
                }
            }
            else -> {
                val item = target as StudyItemView
                // The item's flow view is hidden before the new record is bound, and the screen's
                // record view is updated.
                item.updateFlowVisibility(false)
                item.bindRecord(recordInfo, true)
                (owner as DiscoverStudyActivity).updateRecordView(false, true)
            }
        }
    }

    /**
     * Only kind 1 reacts, passing max to the wave layout.
     */
    override fun onLevel(volume: Int, max: Int) {
        when (kind) {
            1 -> (owner as DiscoverStudyActivity).binding().waveLayoutSVGA.setVolume(max)
        }
    }

    /**
     * Kind 0 sets the lesson's record state. Other kinds hide the item's flow and show the failure
     * with code 2.
     */
    override fun onRetry(recordInfo: RecordInfo) {
        when (kind) {
            0 -> (owner as AiLessonActivity).setRecordState(40, 6)
            else -> {
                val item = target as StudyItemView
                item.updateFlowVisibility(false)
                (owner as DiscoverStudyActivity).showRecordFailed(2)
            }
        }
    }
}
