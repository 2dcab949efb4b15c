package com.cylazo.model

import com.cylazo.ext.isAllUnderscores
import textutils.splitToCharacters
import java.io.Serializable

data class RecordInfo constructor(val text:String = "" //文本
, val pinyin:String = ""//拼音
, val path:String = "" //本地文件地址
, val audio:String = ""//录音地址
, val uuid:String = ""//网络评测uuid
, val chiVoxInfo: RecordChiVoxInfo? = null //网络评测返回值
, var stInfo: RecordSTInfo? = null //生僻字评测
, var sentenceSize:Int? = 1 // 句子个数
): Serializable,
    Comparable<RecordInfo> {

    /**
     * Prefers a non-negative confidence over score; no chiVoxInfo gives 0.0. Capped at 100, e.g.
     * confidence 120 returns 100.0.
     */
    fun getRecordScore():Double{
        var score: Double = 0.0
        if(chiVoxInfo?.confidence!=null && (chiVoxInfo.confidence ?: -1) >= 0){
            score = chiVoxInfo.confidence?.toDouble() ?: 0.0
        }else if(chiVoxInfo!=null){
            score = chiVoxInfo.score.toDouble()
        }
        if(score>=100){
            score = 100.0
        }
        return score
    }

    @get:JvmName("recordScoreValue")
    val recordScore: Double
        get() = getRecordScore()

    /** The text book's record rows' names for this record: the text recorded, its pinyin, the recording to play. */
    val title: String?
        get() = text

    val pronunciation: String?
        get() = pinyin

    /** The local recording, or the uploaded one when no local file is kept. */
    val dictVoice: String
        get() = path.ifEmpty { audio }

    /** The kind of typing evaluated: this version's records keep none. */
    val typing: String?
        get() = null

    /** The record's score as a whole number ([getRecordScore]). */
    val score: Int
        get() = getRecordScore().toInt()

    /** The score shown while pinyin is displayed: the evaluation gives one score for both. */
    val pyTotal: Int
        get() = score

    override fun compareTo(other: RecordInfo): Int {
        // Orders by score; equal scores compare as 0.
        return this.getRecordScore().compareTo(other.getRecordScore())
    }

    /**
     * True only when an all-underscore character has a matching entry scoring under 60; indexes
     * past the list are skipped.
     */
    fun hasKeyError(lineReferenceText: String): Boolean {
        if (lineReferenceText.isEmpty()) return false
        val list = chiVoxInfo?.list ?: return false
        return lineReferenceText.splitToCharacters().withIndex().firstOrNull { (index, item) ->
            item.isAllUnderscores() && index < list.size && ((list[index].score ?: 0) < 60.0)
        } != null
    }

    /**
     * Entries with an empty or null scoreList never fail; others fail if their score or any
     * sub-score is below offset.
     */
    fun isAllWordSuccess(offset: Double = 60.0):Boolean{
        val firstOrNull = chiVoxInfo?.list?.firstOrNull {
            if(it.scoreList.isNullOrEmpty()){
                false
            }else{
                (it.score ?: 0) < offset || it.scoreList?.firstOrNull { it < offset } != null
            }
        }
        return firstOrNull == null
    }
}
