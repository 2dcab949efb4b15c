/*
 * Runs one flash-card round. Words are added with addWords and stepped through with nextWord,
 * while markKnow flags the current word. Then generateExercises builds multiple-choice exercises
 * from those words, and nextExercise steps through them. Each exercise holds its word, up to three
 * other words as options, and the result, exp, coin and times that callers set on it. After
 * answering, the totals, the wrong words and the JSON report are all computed from the exercise
 * list.
 */
package com.cylazo.course.util

import com.cylazo.ext.toJson
import com.google.gson.annotations.SerializedName
import com.cylazo.model.LessonWordGrammarEntity
import java.io.Serializable

class FlashCardUtil {

    /**
     * Both cursors start at -1, so the first nextWord or nextExercise lands on index 0. A cursor
     * outside its list makes the matching getter return null.
     */
    private var wordIndex = -1
    private var exerciseIndex = -1
    /**
     * Both nextWord and nextExercise advance this counter, so it counts moves across both passes
     * together. It reaches 0 on the first move.
     */
    private var steps = -1

    private val words = arrayListOf<LessonWordGrammarEntity>()
    private val exercises = arrayListOf<ExerciseItem2>()

    /**
     * 当前题目 试卷
     */
    fun getCurrentExercise(): ExerciseItem2? {
        return if (exerciseIndex in exercises.indices) {
            exercises[exerciseIndex]
        } else null
    }

    /**
     * 切换到下一个题目
     */
    fun nextExercise(): ExerciseItem2? {
        exerciseIndex++
        steps++
        return getCurrentExercise()
    }

    /**
     * 生成练习题
     */
    fun generateExercises() {
        // The types are shuffled once per call and then handed out round-robin, so no type repeats
        // until all seven have been used.
        val exerciseTypes = arrayListOf(1, 2, 3, 6, 7, 8, 9)
        exerciseTypes.shuffle()

        exercises.clear()
        var ri = 0
        // Each word gets one exercise, and a word with isKnow == false gets a second one with the
        // next type. A null isKnow gets only one. Example with shuffled types t0..t6 and words A
        // (known), B (false), C: A gets t0, B gets t1 and t2, C gets t3.
        for (item in words) {
            val pos = ri % exerciseTypes.size
            exercises.add(createExercise(item, exerciseTypes[pos]))
            ri++
            if (item.isKnow == false) {
                exercises.add(createExercise(item, exerciseTypes[ri % exerciseTypes.size]))
                ri++
            }
        }
    }

    /**
     * 收集考试答题结果到json
     */
    fun toExerciseJson(): String {
        val data = arrayListOf<CardExerciseData>()
        exercises.forEach {
            // Only a result of 1 counts as right. Anything else, including the unanswered default
            // of -1, is reported as one wrong.
            val rights = if (it.getResult() == 1) 1 else 0
            val wrongs = if (it.getResult() == 1) 0 else 1
            val item = CardExerciseData(
                "word",
                it.getCurrentItem().id.toString(),
                rights,
                wrongs,
                it.getStartTime(),
                it.getEndTime()
            )
            data.add(item)
        }
        return data.toJson()
    }

    /**
     * 总词汇数
     */
    fun getWordCount(): Int {
        return this.words.size
    }

    /**
     * 本轮结束获得的Exp
     */
    fun getTotalExp(): Int {
        var exp = 0
        exercises.forEach {
            exp += it.getExp()
        }
        return exp
    }

    /**
     * 本轮结束获得的Coin
     */
    fun getTotalCoin(): Int {
        var coin = 0
        exercises.forEach {
            coin += it.getCoin()
        }
        return coin
    }

    /**
     * 切换到下一个词汇
     */
    fun nextWord(): LessonWordGrammarEntity? {
        wordIndex++
        steps++
        return getCurrentWord()
    }

    /**
     * 计算总权重
     */
    fun getWeight(): Int {
        var weight = 0
        words.forEach {
            // Each word weighs 1, or 2 if isKnow == false, and the word count is added on top. The
            // total therefore equals the word cards plus the exercises generateExercises builds:
            // for 3 words with one unknown, 3 + 4 = 7.
            weight += if ((it.isKnow == false)) {
                2
            } else 1
        }
        return getWordCount() + weight
    }

    /**
     * 正确点数
     */
    fun getRightCount(): Int {
        return exercises.count { it.getResult() == 1}
    }

    /**
     * 错误点数
     */
    fun getWrongCount(): Int {
        // Unanswered exercises count as wrong here, so this count and getRightCount always sum to
        // the exercise count.
        return exercises.count { it.getResult() != 1}
    }

    /**
     * 错误列表
     */
    fun getWrongWords(): ArrayList<LessonWordGrammarEntity> {
        val wrongs = arrayListOf<LessonWordGrammarEntity>()
        exercises.forEach {
            if (it.getResult() != 1) {
                // A word that failed both of its exercises is listed once, in the order of its
                // first failing exercise.
                if (!wrongs.contains(it.getCurrentItem())) wrongs.add(it.getCurrentItem())
            }
        }
        return wrongs
    }

    /**
     * 当前词汇
     */
    fun getCurrentWord(): LessonWordGrammarEntity? {
        return if (wordIndex in words.indices) {
            words[wordIndex]
        } else null
    }

    /**
     * 当前词汇索引
     */
    fun getWordIndex(): Int {
        return wordIndex
    }

    /**
     * 获取steps
     */
    fun getSteps(): Int {
        return steps
    }

    /**
     * 当前词汇调试信息
     */
    fun getCardText(): String {
        var text = ""
        getCurrentWord()?.let {
            text += "词汇：${it.toJson()}\n"
        }
        getCurrentExercise()?.let {
            text += "题目：${it.toJson()}\n"
        }
        return text
    }

    /**
     * 添加词汇
     */
    fun addWords(list: ArrayList<LessonWordGrammarEntity>) {
        this.words.addAll(list)
    }

    /**
     * 标记是否认识
     */
    fun markKnow(value: Boolean) {
        // This does nothing before the first nextWord or after the last word. It changes the
        // entity held in the word list, which generateExercises and getWeight read later.
        getCurrentWord()?.let {
            it.isKnow = value
        }
    }

    private fun createExercise(
        word: LessonWordGrammarEntity,
        exerciseType: Int
    ): ExerciseItem2 {
        val options = arrayListOf<LessonWordGrammarEntity>()

        val newWords = arrayListOf<LessonWordGrammarEntity>()
        newWords.addAll(this.words)
        newWords.shuffle()

        newWords.forEach {
            // Distractors come from a shuffled copy of all words, skipping any with the target's
            // id, and stop at three. With fewer than four distinct words the option list is
            // shorter.
            if ((it.id != word.id) && !options.contains(it) && options.size < 3) {
                options.add(it)
            }
        }
        val exercise =
            ExerciseItem2(exerciseType, word, options)

        return exercise
    }

    /**
     * A result of -1 means not answered yet. Exp, coin and both times stay 0 until the caller sets
     * them, and the totals and the report read whatever was set.
     */
    class ExerciseItem2(
        private var type: Int,
        private val currentItem: LessonWordGrammarEntity,
        private val optionsItemList: ArrayList<LessonWordGrammarEntity>,
        private var result: Int = -1,
        private var exp: Int = 0,
        private var coin: Int = 0,
        private var start_time: Long = 0,
        private var end_time: Long = 0
    ) {
        fun getCurrentItem(): LessonWordGrammarEntity {
            return currentItem
        }

        fun getOptions(): ArrayList<LessonWordGrammarEntity> {
            return optionsItemList
        }

        fun getResult(): Int {
            return result
        }

        fun setResult(result: Int) {
            this.result = result
        }

        fun getExp(): Int {
            return exp
        }

        fun setExp(exp: Int) {
            this.exp = exp
        }

        fun getCoin(): Int {
            return coin
        }

        fun setCoin(coin: Int) {
            this.coin = coin
        }

        fun getType(): Int {
            return type
        }

        fun setType(type: Int) {
            this.type = type
        }

        fun setStartTime(startTime: Long) {
            start_time = startTime
        }

        fun getStartTime(): Long {
            return start_time
        }

        fun setEndTime(endTime: Long) {
            end_time = endTime
        }

        fun getEndTime(): Long {
            return end_time
        }
    }

    /**
     * One report row per exercise, with rights and wrongs each 0 or 1, so an unknown word yields
     * two rows. Gson's SerializedName fixes the JSON field names.
     */
    data class CardExerciseData(
        @SerializedName("knowl_type")
        val knowl_type: String,// word
        @SerializedName("knowl_id")
        val knowl_id: String,
        @SerializedName("rights")
        val rights: Int = 0,
        @SerializedName("wrongs")
        val wrongs: Int = 0,
        @SerializedName("start_time")
        val start_time: Long = 0,
        @SerializedName("end_time")
        val end_time: Long = 0
    ) : Serializable
}

/** Property forms of FlashCardUtil.ExerciseItem2's accessors, as the flash card template reads them. */
var FlashCardUtil.ExerciseItem2.type: Int
    get() = getType()
    set(value) = setType(value)

val FlashCardUtil.ExerciseItem2.currentItem: LessonWordGrammarEntity
    get() = getCurrentItem()

var FlashCardUtil.ExerciseItem2.result: Int
    get() = getResult()
    set(value) = setResult(value)

var FlashCardUtil.ExerciseItem2.coin: Int
    get() = getCoin()
    set(value) = setCoin(value)

var FlashCardUtil.ExerciseItem2.exp: Int
    get() = getExp()
    set(value) = setExp(value)

var FlashCardUtil.ExerciseItem2.startTime: Long
    get() = getStartTime()
    set(value) = setStartTime(value)

var FlashCardUtil.ExerciseItem2.endTime: Long
    get() = getEndTime()
    set(value) = setEndTime(value)
