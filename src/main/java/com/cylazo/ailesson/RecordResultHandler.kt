/*
 * Grades one recording of a lesson word or sentence. onResult decides pass or fail from the score
 * and the subtype of activity.lastTryMessage. It then appends a ScoreRecord to the entity and/or
 * sentence, redraws each in aiLessonView, and 2 s later reopens word or sentence selection. Either
 * target may be null, and each non-null one is handled on its own, so both selections are
 * scheduled when both are given. onRetry only changes the record state.
 */
package com.cylazo.ailesson

import com.cylazo.ext.runDelayed
import com.cylazo.model.KnowlEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.RecordInfo
import com.cylazo.model.ScoreRecord
import ui.hide
import ui.splitWords as splitList

class RecordResultHandler(
    val activity: AiLessonActivity,
    val sentence: LessonSentence?,
    val entity: KnowlEntity?,
    val matchSynonym: Int
) : com.bumptech.glide.BaseRecordListener() {

    override fun onResult(recordInfo: RecordInfo) {
        activity.binding().aiLessonSkipLayout.hide()
        val accuracy = recordInfo.getRecordScore()
        // Word read and translate subtypes need 80; the others need 60. For example, a score of 70
        // fails ai_word_read but passes the default case.
        val isPass = when (activity.lastTryMessage?.data_json?.subtype) {
            "ai_word_read", "ai_word_trans" -> accuracy >= 80
            "ai_sentence_xctk" -> {
                // Index of the blank within the sentence parts; its word must also score well
                val extra = sentence?.exercise_config?.xctk_4x1
                    ?.splitList()
                    ?.indexOfFirst { it.contains("[") } ?: -1
                // The blank's word must score 60 only when it can be found. If no part contains
                // "[", extra is -1 and the check passes. It also passes when the word list is
                // shorter than extra + 1 or null. For example, with parts ["I", "[like]", "tea"],
                // extra is 1, and list[1].score must be at least 60.
                val pass = extra < 0 || extra >= (recordInfo.chiVoxInfo?.list?.size
                    ?: 0) ||
                        (recordInfo.chiVoxInfo?.list?.get(extra)?.score ?: 0) >= 60
                accuracy >= 60 && pass
            }
            "ai_sentence_order" -> recordInfo.isAllWordSuccess(20.0) && accuracy >= 60
            else -> accuracy >= 60
        }

        var recordTag = if (isPass) 1 else 0
        var recordText = entity?.text
        // With matchSynonym above 0, the stored text is the synonym whose trimmed text equals the
        // recognition, falling back to the entity text when none matches.
        if(matchSynonym > 0){
            entity?.let {
                val synonym = it.synonyms?.firstOrNull { e -> e.text?.trim() == recordInfo.chiVoxInfo?.recognition }
                recordText = synonym?.text ?: it.text
            }
        }
        entity?.let {
            // Records are created lazily and appended, never cleared, so every attempt is kept
            // (RecordResultListener keeps only the latest).
            if (it.records == null) {
                it.records = ArrayList()
            }
            it.records?.add(ScoreRecord(recordText, accuracy, recordTag))
        }

        sentence?.let {
            it.recordInfo = recordInfo
            if (it.records == null) {
                it.records = ArrayList()
            }
            it.records?.add(ScoreRecord(it.text, accuracy, recordTag))
        }
        entity?.let {
            activity.binding().aiLessonView.updateWord(it)
            // The next word is asked 2 s later, once the result has been seen.
            runDelayed(2000L) { activity.lastTryMessage?.let(activity::showWordSelect) }
        }
        // The sentence gets recordInfo and its own record, redrawn like the word, and its
        // selection is reopened after the same 2 s.
        sentence?.let {
            activity.binding().aiLessonView.updateSentence(it)
            runDelayed(2000L) { activity.lastTryMessage?.let(activity::showSentenceSelect) }
        }
    }

    override fun onRetry(recordInfo: RecordInfo) {
        activity.setRecordState(38, 6)
    }
}
