/*
 * Turns a sentence's text, pinyin and optional tone string into a list of ChiVoxWord pieces, then
 * fills their scores from a JSON scoring result. buildChiVoxWords gives each piece holding a word
 * character one or more positions, counted across the whole sentence, into the result's words
 * array. parseSentenceResult reads those positions to set per-piece score, tone and phoneme lists
 * and a combined sentence score. getRecordInfo runs both steps and passes the bundle to a
 * callback.
 */
package com.cylazo.course.util

import com.alibaba.fastjson.JSON
import ui.splitWords
import com.cylazo.ext.logMessage
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.RecordChiVoxInfo
import com.cylazo.model.RecordInfo
import com.cylazo.model.RecordSTInfo

object RecordHelp {

    private var score = 0f

    /**
     * buildChiVoxWords calls its callback before it returns, so the parse runs inside that
     * callback. Per-piece build errors go to an empty handler and are dropped. The outer catch
     * also traps exceptions thrown by the caller's back callback.
     */
    fun getRecordInfo(text: String?, pinyin: String?, tones: String?, json: String?, back:(info: RecordInfo)->Unit){
        try {
            buildChiVoxWords(text, pinyin, tones, { list ->
                val info = parseSentenceResult(json ?: "", list)
                var stInfo: RecordSTInfo? = null
                // A failed second parse only leaves stInfo null; the RecordInfo is still
                // delivered.
                try {
                    stInfo = JSON.parseObject(json, RecordSTInfo::class.java)
                }catch (ex: Exception){
                }
                back(RecordInfo(text ?: "", pinyin ?: "", "", "", "", info, stInfo))
            }, {})

        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Accepts CJK ideographs in the range shown, plus any letter or digit, so punctuation and
     * spaces count as non-word.
     */
    private fun isWordChar(char: Char): Boolean {
        return char.toString().matches(Regex("[\\u4e00-\\u9fa5]")) || char.isLetterOrDigit()
    }

    fun buildChiVoxWords(
        text: String?,
        pinyin: String?,
        tones: String?,
        back: (list: ArrayList<ChiVoxWord>) -> Unit,
        error: (msg: String) -> Unit) {
        // This counter lives across all pieces, which is what makes the stored indexes
        // sentence-wide. Without tones, a first piece 你好 takes 0 and 1, and a following piece 世界
        // takes 2 and 3.
        var index = 0
        val listChiVoxWord = ArrayList<ChiVoxWord>()
        listChiVoxWord.clear()
        val listHanzi = text.toString().splitWords()
        val listPinyin = pinyin.toString().splitWords()
        val listPinyins = tones.toString().trim().split("|")
        // 构建数据
        listHanzi.forEachIndexed { i, it ->
            try {
                var find = false
                it.toCharArray().forEach { cItem ->
                    if (isWordChar(cItem)) {
                        find = true
                    }
                }
                if(find) {
                    // listPinyin[i] and listPinyins[i] are unguarded here. A shorter list throws,
                    // and the catch below skips this piece and reports through error.
                    val cli = ChiVoxWord(
                        listPinyin[i],
                        it,
                        if (tones.isNullOrEmpty()) "" else listPinyins[i]
                    )
                    if (tones.isNullOrEmpty()) {
                        it.toCharArray().forEach { cItem ->
                            if (isWordChar(cItem)) {
                                cli.indexList.add(index)
                                index++
                            }
                        }
                    } else {
                        // Each tone entry is split with splitWords(), and only pieces holding a word char
                        // take an index, so the indexes count scorable syllables across the
                        // sentence, not raw characters.
                        listPinyins[i].splitWords()
                            .forEach { word ->
                                var found = false
                                word.toCharArray().forEach { char ->
                                    if (isWordChar(char)) {
                                        found = true
                                    }
                                }
                                if(found) {
                                    cli.indexList.add(index)
                                    index++
                                }
                            }
                    }
                    listChiVoxWord.add(cli)
                }else{
                    // Non-word pieces keep an empty indexList, so parseSentenceResult only logs
                    // them and gives them no score.
                    listChiVoxWord.add(
                        ChiVoxWord(
                            if (i < listPinyin.size) listPinyin[i] else "",
                            it,
                            if (i < listPinyins.size) listPinyins[i] else ""
                        )
                    )
                }
            } catch (e: Exception) {
                logMessage("声通中文，处理数据出错")
                e.printStackTrace()
                error(e.message.toString())
            }
        }
        back(listChiVoxWord)
    }

    /**
     * An empty or null json returns score 0 with an empty list.
     */
    fun parseSentenceResult(json: String?, listChiVoxWord: ArrayList<ChiVoxWord>): RecordChiVoxInfo {
        var info = RecordChiVoxInfo(0, ArrayList())
        if (json.isNullOrEmpty()) {
            return info
        }
        var count = 0
        var logText = ""
        var sumScore = 0.0
        try {
            val stInfo = JSON.parseObject(json, RecordSTInfo::class.java)
            stInfo.result
            val items = stInfo.result?.words
            // The ChiVoxWord objects are changed in place, so the caller's list sees the new
            // scores too.
            listChiVoxWord.forEach out@{ li ->
                if (li.indexList.isEmpty()) {
                    logText += "${li.text}\n"
                    return@out
                }
                // Clearing first stops a second parse of the same list from piling up entries.
                li.scoreList.clear()
                li.toneList.clear()
                li.phonemesList.clear()
                var strScore = ""
                var itemScore = 0
                li.indexList.forEach in1@{ index ->
                    try {
                        val item = items?.get(index)
                        val overall = item?.scores?.overall?.toInt() ?: 0
                        li.scoreList.add(overall)
                        li.toneList.add(item?.scores?.tone?.toInt() ?: 0)
                        items?.get(index)?.phonemes?.let { phonemes ->
                            li.phonemesList.add(phonemes)
                        }
                        sumScore += overall
                        count++
                        itemScore += overall
                        strScore += "${overall} "
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Integer division, so scores 80 and 91 give 171 / 2 = 85.
                li.score = itemScore / li.indexList.size
                logText += "${li.text} => $strScore\n"
            }
            val overall = stInfo.result?.overall ?: 0.0
            // This averages the result's own overall with the mean per-syllable score. An overall
            // of 90.5 and a mean of 84.6 truncate to 90 and 84, and (90 + 84) / 2 = 87.
            val overallScore = (overall.toInt() + if (count != 0) (sumScore / count).toInt() else 0) / 2
            val list = arrayListOf<ChiVoxWord>()
            list.addAll(listChiVoxWord)
            // A missing confidence is stored as -1.
            info = RecordChiVoxInfo(overallScore, list, "", stInfo.result?.recognition, stInfo.result?.confidence?:-1)
        } catch (e: Exception) {
            logMessage("解析英文句子评测异常")
            // On any parse failure the returned info keeps score 0 and an empty list, and carries
            // the raw json in its message.
            info.message = "解析英文句子评测异常 | json = $json"
            e.printStackTrace()
        }
        return info
    }

    fun getScore(): Float {
        return score
    }
}
