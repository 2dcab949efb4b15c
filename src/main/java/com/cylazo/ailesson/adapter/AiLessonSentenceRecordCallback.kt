/*
 * Stores an evaluation result on one sentence as its recordInfo. The result must be a RecordInfo,
 * or the cast throws. Nothing here refreshes a list.
 */
package com.cylazo.ailesson.adapter

import com.cylazo.model.ChiVoxWord
import com.cylazo.model.LessonSentence
import com.cylazo.model.RecordInfo

class AiLessonSentenceRecordCallback(
    val sentence: LessonSentence,
    val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        when(mode) {
            0 -> {
                val recordInfo = result as RecordInfo
                sentence.recordInfo = recordInfo
                val pinyin = sentence.role?.pinyin
                val text = sentence.role?.name
                // In mode 0 with a non-empty role name, a word with score 60 is inserted at index
                // 0. Nothing is inserted when chiVoxInfo or its list is null.
                if (!text.isNullOrEmpty()) {
                    recordInfo.chiVoxInfo?.list?.add(0, ChiVoxWord(pinyin = pinyin, text = text, score = 60))
                }
            }

            else -> {
                val recordInfo = result as RecordInfo
                sentence.recordInfo = recordInfo
            }
        }
    }
}
