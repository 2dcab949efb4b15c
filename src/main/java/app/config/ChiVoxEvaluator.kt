/*
 * Turns a speech evaluator's JSON result into per-word and whole-sentence scores for Chinese text.
 * splitChiVoxWords cuts the text into tokens and gives each word token the run of evaluator word
 * slots it covers, counted across the whole sentence; parseSentenceScore then reads those slots
 * from the parsed result and averages them. evaluate chains the two for one sentence, and the list
 * overload joins several sentences by shifting each one's slots past those before it.
 */
package app.config

import com.alibaba.fastjson.JSON
import com.cylazo.ext.logMessage
import com.cylazo.ext.logText
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.LessonSentence
import com.cylazo.model.RecordChiVoxInfo
import com.cylazo.model.RecordSTInfo
import com.cylazo.model.RecordWord
import ui.splitWords as toWordList

object ChiVoxEvaluator {

    val instance: ChiVoxEvaluator get() = this

    /**
     * 解析语音评测结果
     * @param text 文本
     * @param pinyin 拼音
     * @param chivoxText 声通文本
     * @param json 评测结果Json
     * @param back 成功回调
     */
    fun evaluate(
        text: String?,
        pinyin: String?,
        chivoxText: String?,
        json: String?,
        back: (RecordChiVoxInfo) -> Unit
    ) {
        try {
            // Only the success callback does anything here. A failure reported by splitChiVoxWords
            // for a token is dropped; back gets the words of the other tokens.
            splitChiVoxWords(
                text,
                pinyin,
                chivoxText,
                { words ->
                    back(parseSentenceScore(json, words))
                },
                {
                })
        } catch (e: Exception) {
            // Exceptions from parsing or from back end up here and are only printed, so back may
            // not be called.
            e.printStackTrace()
        }
    }

    /**
     * 拆分中文按字、标点、词语拆分
     * @param text 文本
     * @param pinyin 拼音
     * @param chivoxText 声通文本
     * @param back 成功回调
     * @param error 失败回调
     */
    fun splitChiVoxWords(
        text: String?,
        pinyin: String?,
        chivoxText: String?,
        back: (ArrayList<ChiVoxWord>) -> Unit,
        error: (String) -> Unit
    ) {
        val list = arrayListOf<ChiVoxWord>()
        list.clear()
        val strArr = text.toString().toWordList()
        val pinyinArr = pinyin.toString().toWordList()
        // Segments of the evaluator text line up with tokens by position, so the nth segment
        // belongs to the nth token.
        val chiVoxArr = chivoxText.toString().trim().split("|")
        var index = 0
        var chiVoxIndex = 0
        strArr.forEachIndexed { ind, s ->
            try {
                index = ind
                var isWord = false
                s.toCharArray().forEach {
                    if (isWordChar(it)) {
                        isWord = true
                    }
                }
                // Only tokens holding a Han character, letter or digit take slots; a token of
                // punctuation alone gets none and reads pinyin and segment only when its index is
                // in range.
                if (isWord) {
                    val chiVoxStr = if (chivoxText.isNullOrEmpty()) "" else chiVoxArr[index]
                    val chiVoxWord = ChiVoxWord(pinyinArr[index], s, chiVoxStr)
                    // Without evaluator text each word character takes one slot, so a
                    // two-character token after three used slots gets 3 and 4; with it, each
                    // word-bearing piece of that token's segment takes one.
                    if (chivoxText.isNullOrEmpty()) {
                        s.toCharArray().forEach {
                            if (isWordChar(it)) {
                                val word = chiVoxWord
                                word.indexList.add(chiVoxIndex)
                                chiVoxIndex++
                            }
                        }
                    } else {
                        chiVoxArr[index].toWordList().forEach {
                            var isWordChiVox = false
                            it.toCharArray().forEach { c ->
                                if (isWordChar(c)) {
                                    isWordChiVox = true
                                }
                            }
                            if (isWordChiVox) {
                                val word = chiVoxWord
                                word.indexList.add(chiVoxIndex)
                                chiVoxIndex++
                            }
                        }
                    }
                    list.add(chiVoxWord)
                } else {
                    val pinyinStr = if (index < pinyinArr.size) pinyinArr[index] else ""
                    val chiVoxStr = if (index < chiVoxArr.size) chiVoxArr[index] else ""
                    list.add(ChiVoxWord(pinyinStr, s, chiVoxStr))
                }
            } catch (e: Exception) {
                // An index past the pinyin or segment arrays lands here, so that token is left
                // out, error is called and the loop goes on with the next token.
                logMessage(this, "声通中文，处理数据出错")
                e.printStackTrace()
                error(e.message.toString())
            }
        }
        // Runs once, synchronously, after all tokens, even when some of them failed.
        back(list)
    }

    /**
     * 是否是文字，判断是否为汉字、字母、数字
     */
    fun isWordChar(char: Char): Boolean {
        return char.toString().matches(Regex("[\u4e00-\u9fa5]")) || char.isLetterOrDigit()
    }

    /**
     * 解析句子评分结果
     * @param json 评测结果Json
     * @param listChiVoxWord 字词
     */
    fun parseSentenceScore(
        json: String?,
        listChiVoxWord: ArrayList<ChiVoxWord>
    ): RecordChiVoxInfo {
        // Returned as is, with score 0 and no words, when json is null or empty or parsing fails;
        // only the failure case also carries a message.
        val recordChiVoxInfo = RecordChiVoxInfo(0, arrayListOf())
        if (!json.isNullOrEmpty()) {
            try {
                val info = JSON.parseObject(json, RecordSTInfo::class.java)
                val wordInfo: ArrayList<RecordWord>? = info.result?.words
                var resultText = ""
                var index = 0
                var score = 0
                listChiVoxWord.forEach {
                    if (!it.indexList.isNullOrEmpty()) {
                        var allScore = 0
                        var scores = ""
                        // Cleared so a word scored a second time does not keep its earlier scores.
                        it.scoreList.clear()
                        it.toneList.clear()
                        it.phonemesList.clear()
                        it.indexList.forEach { ind ->
                            try {
                                // A slot past the end of the result's words throws and is skipped,
                                // adding neither score nor count; a missing words list counts each
                                // slot as a zero score.
                                val wordDto = wordInfo?.get(ind)
                                val scoreOverall = (wordDto?.scores?.overall ?: 0).toInt()
                                val tone = (wordDto?.scores?.tone ?: 0).toInt()
                                it.scoreList.add(scoreOverall)
                                it.toneList.add(tone)
                                wordInfo?.get(ind)?.phonemes?.let { p ->
                                    it.phonemesList.add(p)
                                }
                                score += scoreOverall
                                allScore += scoreOverall
                                scores = "$scores$scoreOverall "
                                index++
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Integer average over all slots of the word, skipped ones included, e.g.
                        // 90 and 75 give 82.
                        it.score = allScore / it.indexList.size
                        resultText = resultText + it.text + " => " + scores + "\n"
                    } else {
                        resultText = resultText + it.text + "\n"
                    }
                }
                // Averages the evaluator's overall score with the mean over counted slots: overall
                // 70 with slots 90 and 81 gives a mean of 85, then (70 + 85) / 2 = 77.
                val bestScore =
                    ((info.result?.overall ?: 0).toInt() + (if (index == 0) 0 else (score / index))) / 2

                // The words go back in a new list; confidence falls back to -1 when absent.
                return RecordChiVoxInfo(
                    bestScore,
                    ArrayList(listChiVoxWord),
                    "",
                    info.result?.recognition,
                    info.result?.confidence ?: -1
                )
            } catch (e: Exception) {
                logText("解析英文句子评测异常")
                recordChiVoxInfo.message = "解析英文句子评测异常 | json = $json"
                e.printStackTrace()
            }
        }
        return recordChiVoxInfo
    }

    /**
     * Scores one evaluation over several sentences read in a row: each sentence is split as
     * [splitChiVoxWords] splits it, and its evaluator slots follow those of the sentences before.
     */
    @JvmName("parseSentencesScore")
    fun parseSentenceScore(
        json: String?,
        sentences: ArrayList<LessonSentence>
    ): RecordChiVoxInfo {
        val words = arrayListOf<ChiVoxWord>()
        sentences.forEach { sentence ->
            var sentenceWords = arrayListOf<ChiVoxWord>()
            splitChiVoxWords(sentence.text, sentence.pinyin, sentence.text_chivox, { sentenceWords = ArrayList(it) }, {})
            // The offset is the slot count of all earlier sentences: if the first used slots 0 to
            // 3, the second's 0 and 1 become 4 and 5. The split callback runs synchronously, so
            // sentenceWords is already filled here.
            val offset = words.sumOf { it.indexList.size }
            sentenceWords.forEach { word ->
                for (i in word.indexList.indices) {
                    word.indexList[i] += offset
                }
            }
            words.addAll(sentenceWords)
        }
        return parseSentenceScore(json, words)
    }
}
