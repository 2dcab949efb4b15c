/*
 * Turns vocabulary test data into in-memory exercise lessons. Each builder makes a LessonEntity of
 * type "exercise" and attaches an ExerciseModel whose id is the current value of the shared
 * exerciseIdCounter, which is then incremented. It configures a BaseExrType with a template code
 * and title. The vocabulary and sentence builders also fill an ExerciseJson and store it as a
 * serialized string in exercise.data. Two small helpers compare comma-separated strings and look
 * for shared characters.
 */
package exercise

import android.content.Context
import com.cylazo.R
import com.cylazo.ext.toJson2
import com.cylazo.model.Answer
import com.cylazo.model.BaseExrType
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.Translation
import com.cylazo.model.VocabularyTest
import com.cylazo.vocabulary.VocabularyStudyActivity
import java.util.Random
import ui.splitWords as splitPinyinUnits

object ExerciseFactory {
    val random = Random()
    /**
     * Shared mutable counter with no locking. Every builder reads the value and then increments
     * it, so consecutive calls get consecutive ids starting from this value.
     */
    var exerciseIdCounter = 2000000

    /**
     * Builds a multiple-choice exercise with the "xzt" template. item.type picks one of four
     * variants, and any other value returns null. The items are created before that check, so an
     * unsupported type still uses up a counter value.
     */
    fun createVocabularyExercise(activity: VocabularyStudyActivity, item: VocabularyTest): LessonEntity? {
        val subject = item.subject
        val entity = LessonEntity()
        entity.entity_type = "exercise"
        entity.coin = 0.0
        entity.coinx = 0.0
        entity.id = subject?.id ?: 0
        entity.entity_id = subject?.id ?: 0
        val exercise = ExerciseModel((exerciseIdCounter++).toString())
        entity.exercise_entity = exercise
        val type = BaseExrType()
        type.config.items = "line"
        type.config.repost = 1
        type.config.answerAudio = true
        type.template = "xzt"
        type.config.aiChao = 1
        type.config.showTranslation = ConfigTranslation()
        val data = ExerciseJson(auto_generate_id = subject?.id, auto_generate_type = "word")
        // The answer is the position of the option whose id equals the subject's id. It is -1 when
        // no option matches.
        data.answer = item.items.indexOfFirst { it.id == subject?.id }
        data.answerAudio = subject?.audio?.trim() ?: ""
        data.translation = Translation()
        // Type 2 shows the subject's translation, and the options show Chinese text with pinyin.
        // Type 1 is the reverse, with options showing translations. Types 3 and 5 are listening
        // variants that play the subject audio, with options showing translations in type 3 and
        // text plus pinyin in type 5.
        when (item.type) {
            2 -> {
                type.config.showTranslation?.answers = 1
                type.title = activity.getString(R.string.zxt_type3)
                data.subject = subject?.translation?.text?.trim() ?: ""
                item.items.forEach {
                    val obj = ExerciseItem()
                    obj.text = it.text?.trim() ?: ""
                    obj.pinyin = it.pinyin?.trim() ?: ""
                    data.items.add(obj)
                }
            }
            1 -> {
                type.config.showTranslation?.subject = 1
                type.title = activity.getString(R.string.zxt_type2)
                data.subject = subject?.text?.trim() ?: ""
                data.subjectPinyin = subject?.pinyin?.trim() ?: ""
                item.items.forEach {
                    val obj = ExerciseItem()
                    obj.text = it.translation?.text?.trim() ?: ""
                    data.items.add(obj)
                }
            }
            3 -> {
                type.config.showTranslation?.audioText = 1
                type.title = activity.getString(R.string.zxt_type1)
                type.setListening()
                data.audio = subject?.audio?.trim() ?: ""
                data.audioText = subject?.text?.trim() ?: ""
                data.audioPinyin = subject?.pinyin?.trim() ?: ""
                data.translation?.audioText = subject?.translation?.text
                item.items.forEach {
                    val obj = ExerciseItem()
                    obj.text = it.translation?.text?.trim() ?: ""
                    data.items.add(obj)
                }
            }
            5 ->{
                type.config.showTranslation?.answers = 1
                type.title = activity.getString(R.string.zxt_type4)
                type.setListening()
                data.audio = subject?.audio?.trim() ?: ""
                data.audioText = subject?.text?.trim() ?: ""
                data.audioPinyin = subject?.pinyin?.trim() ?: ""
                data.translation?.audioText = subject?.translation?.text
                item.items.forEach {
                    val obj = ExerciseItem()
                    obj.text = it.text?.trim() ?: ""
                    obj.pinyin = it.pinyin?.trim() ?: ""
                    data.items.add(obj)
                }
            }
            else -> return null
        }
        // Serialization happens after the when block, so the string reflects every field set by
        // the chosen branch.
        exercise.data = data.toJson2()
        exercise.type = type
        return entity
    }

    // 检查两个逗号分隔字符串是否有交集
    fun csvIntersects(source: String?, target: String?): Boolean {
        val sourceItems = source?.split(",")
        val targetItems = target?.split(",")
        sourceItems?.forEach {
            if (targetItems?.contains(it.trim()) == true) {
                return true
            }
        }
        return false
    }

    // 辅助方法检查字符串是否包含任何给定字符
    fun String.containsAnyChar(chars: String): Boolean {
        val target = chars.toCharArray()
        val source = this.toCharArray()
        return source.any { it in target }
    }

    /**
     * Makes a bare exercise with only a template code and a title from the string resource id. It
     * sets no data, no coins and no entity ids.
     */
    fun createTemplateExercise(id: Int, templateCode: String, context: Context): LessonEntity{
        val entity = LessonEntity()
        entity.entity_type = "exercise"
        val type = BaseExrType()
        type.config.repost = 1
        type.template = templateCode
        type.config.aiChao = 1
        type.title = context.getString(id)
        val exercise = ExerciseModel((exerciseIdCounter++).toString())
        entity.exercise_entity = exercise
        exercise.type = type
        return entity
    }


    /**
     * Builds a character-ordering exercise with the "chzc" template. It returns null, without
     * using up a counter value, when the subject or its text is missing or empty.
     */
    fun createSentenceExercise(activity: VocabularyStudyActivity, item: VocabularyTest): LessonEntity? {
        val subject = item.subject
        if (subject == null) return null
        if (subject.text.isNullOrEmpty()) return null
        val entity = LessonEntity()
        entity.entity_type = "exercise"
        entity.coin = 0.0
        entity.coinx = 0.0
        entity.id = subject?.id ?: 0
        entity.entity_id = subject?.id ?: 0
        val exercise = ExerciseModel((exerciseIdCounter++).toString())
        entity.exercise_entity = exercise
        val type = BaseExrType()
        type.config.repost = 1
        type.config.answerAudio = true
        type.template = "chzc"
        type.config.aiChao = 1
        type.config.showTranslation = ConfigTranslation()
        val data = ExerciseJson(auto_generate_id = subject?.id, auto_generate_type = "sentence")
        data.answerAudio = subject?.audio?.trim() ?: ""
        type.title = activity.getString(R.string.word_tkt)
        data.translation = Translation().apply { text = subject?.translation?.text?.trim() ?: "" }
        data.subject = subject.text?.trim() ?: ""
        data.pinyin = subject.pinyin?.trim() ?: ""
        data.pinyin_unit = subject.pinyin_unit?.trim() ?: ""

        val answerList = arrayListOf<Int>()
        // 答案记录新增选项的序号，重复的字不再记录
        var addedCount = 0
        // The split pinyin units are matched to characters by their position in the trimmed text.
        // A character gets pinyin only when the array has an entry at that index.
        val exeItemPinyinArray = subject.pinyin_unit?.splitPinyinUnits()
        // Only the first occurrence of each character becomes an item. For "你好你", the items are 你
        // and 好, and answerList is [0, 1]. The second 你 adds nothing.
        subject.text?.trim()?.forEachIndexed { index, it ->
            var obj = data.items.firstOrNull { it2 -> it2.text == it.toString() }
            if (obj == null) {
                obj = ExerciseItem()
                obj.text = it.toString()
                if (exeItemPinyinArray?.size ?: 0 > index) {
                    obj.pinyin = exeItemPinyinArray?.getOrNull(index) ?: ""
                }
                data.items.add(obj)
                answerList.add(addedCount)
                addedCount++
            }
        }
        // There is a single Answer, listing the item indexes in text order together with the
        // subject audio.
        data.answers.add(Answer(answerList, audio = subject?.audio))
        //添加干扰项
        val maxLen = Math.max(2, data.items.size)
        item.items.forEach {
            // Each distractor word's pinyin units are also matched by character position within
            // that word.
            val _pinyinArray = it.pinyin_unit?.splitPinyinUnits()
            it.text?.trim()?.forEachIndexed { index, it2 ->
                if (data.items.size < (maxLen * 2)) {
                    var obj = data.items.firstOrNull { it3 -> it3.text == it2.toString() }
                    if (obj == null) {
                        obj = ExerciseItem()
                        obj.text = it2.toString()
                        if (_pinyinArray?.size ?: 0 > index) {
                            obj.pinyin = _pinyinArray?.getOrNull(index) ?: ""
                        }
                        data.items.add(obj)
                    }
                }
            }
        }
        // The item list mixes answer characters and distractors in insertion order, and the answer
        // indexes refer to that order.
        exercise.data = data.toJson2()
        exercise.type = type
        return entity
    }
}
