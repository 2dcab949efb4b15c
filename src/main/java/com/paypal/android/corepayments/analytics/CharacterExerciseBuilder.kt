package com.paypal.android.corepayments.analytics

import android.content.Context
import com.cylazo.R
import com.cylazo.ext.toJson2
import com.cylazo.model.BaseExrType
import com.cylazo.model.CharacterModel
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.ExercisePDTModel
import com.cylazo.model.ExercisePDTModelItem
import com.cylazo.model.LessonEntity
import com.cylazo.model.Translation
import java.util.Random

/**
 * The character lesson's exercise builder (CharacterCourseActivity.exerciseBuilder, used by
 * LessonLoadCallBack). The arrays hold the exercise kinds each round draws from (shuffled in
 * place by the caller): [pinyinTypes] the first choice of a character (1 pinyin of the character,
 * 2 character of the pinyin), [readTypes] reading (3 character of the meaning, 5 meaning of the
 * character), [listenTypes] listening (4 character of the audio, 6 meaning of the audio), [typingTypes] typing the
 * character (xhz subtype "1": from one of its words), [groupTypes] group exercises over several characters
 * (13 character to pinyin pairs, 14 character to meaning pairs). [nextExerciseId] numbers the generated
 * exercises, [random] is the lesson's random source.
 */
class CharacterExerciseBuilder {

    @JvmField var nextExerciseId = 3000000
    @JvmField val random = Random()
    @JvmField val pinyinTypes: Array<Int> = arrayOf(1, 2)
    @JvmField val listenTypes: Array<Int> = arrayOf(4, 6)
    @JvmField val readTypes: Array<Int> = arrayOf(3, 5)
    @JvmField val typingTypes: Array<Int> = arrayOf(1)
    @JvmField val groupTypes: Array<Int> = arrayOf(13, 14)

    private fun entity(character: CharacterModel?, template: String, title: String): Pair<LessonEntity, ExerciseModel> {
        val exercise = ExerciseModel((nextExerciseId++).toString())
        val type = BaseExrType()
        type.template = template
        type.title = title
        type.config.repost = 1
        type.config.answerAudio = true
        type.config.aiChao = 0
        type.config.showTranslation = ConfigTranslation()
        exercise.type = type
        val lesson = LessonEntity().apply {
            entity_type = "exercise"
            id = exercise.id?.toIntOrNull() ?: 0
            entity_id = character?.hanzi_id ?: 0
            exercise_entity = exercise
        }
        return lesson to exercise
    }

    /** A choice exercise ("character_xzt") on [character] among [options] (choiceOptions's list), of kind [type]; null for an unknown kind or too few options. */
    fun choiceExercise(context: Context, character: CharacterModel, options: List<CharacterModel>, type: Int): LessonEntity? {
        if (options.size < 2) return null
        val (lesson, exercise) = entity(character, "character_xzt", context.getString(titleOf(type)))
        val data = ExerciseJson(auto_generate_id = character.hanzi_id, auto_generate_type = "character")
        data.translation = Translation()
        data.answer = options.indexOfFirst { it.hanzi_id == character.hanzi_id }
        data.answerSubject = character.text ?: ""
        data.answerPinyin = character.pinyin
        data.answerTranslation = character.translation?.text ?: ""
        data.answerAudio = character.audio
        val config = exercise.type!!.config
        when (type) {
            1 -> {
                data.subject = character.text ?: ""
                options.forEach { data.items.add(ExerciseItem(text = it.pinyin ?: "")) }
            }
            2 -> {
                data.subject = character.pinyin ?: ""
                options.forEach { data.items.add(ExerciseItem(text = it.text ?: "")) }
            }
            3 -> {
                config.showTranslation?.answers = 1
                data.subject = character.translation?.text ?: ""
                options.forEach { data.items.add(ExerciseItem(text = it.text ?: "", pinyin = it.pinyin ?: "")) }
            }
            5 -> {
                config.showTranslation?.subject = 1
                data.subject = character.text ?: ""
                data.subjectPinyin = character.pinyin
                options.forEach { data.items.add(ExerciseItem(text = it.translation?.text ?: "")) }
            }
            4, 6 -> {
                if (character.audio.isNullOrEmpty()) return null
                exercise.type!!.setListening()
                data.audio = character.audio ?: ""
                data.audioText = character.text
                data.audioPinyin = character.pinyin
                if (type == 4) {
                    options.forEach { data.items.add(ExerciseItem(text = it.text ?: "", pinyin = it.pinyin ?: "")) }
                } else {
                    options.forEach { data.items.add(ExerciseItem(text = it.translation?.text ?: "")) }
                }
            }
            else -> return null
        }
        exercise.data = data.toJson2()
        return lesson
    }

    /** A writing exercise ("xhz") of [character]: [stroke] 1 shows the stroke guide, 0 writes from memory; null without stroke data. */
    fun writingExercise(context: Context, character: CharacterModel, stroke: Int): LessonEntity? {
        val strokes = character.character ?: return null
        if (strokes.data_json.isEmpty()) return null
        val (lesson, exercise) = entity(character, "xhz", context.getString(R.string.writing_title))
        exercise.type!!.config.stroke = stroke
        val data = ExerciseJson(auto_generate_id = character.hanzi_id, auto_generate_type = "character")
        data.character = strokes
        data.answer = character.text ?: ""
        data.answerAudio = character.audio
        data.answerPinyin = character.pinyin
        data.answerTranslation = character.translation?.text ?: ""
        exercise.data = data.toJson2()
        return lesson
    }

    /** Typing [character] (xhz subtype of [type]) from one of its words; null when it has no word or stroke data. */
    fun typingExercise(context: Context, character: CharacterModel, type: Int): LessonEntity? {
        val strokes = character.character ?: return null
        val word = character.words?.firstOrNull { !it.text.isNullOrEmpty() } ?: return null
        val (lesson, exercise) = entity(character, "xhz", context.getString(R.string.writing_title))
        exercise.type!!.config.subtype = type.toString()
        exercise.type!!.config.stroke = 0
        val data = ExerciseJson(auto_generate_id = character.hanzi_id, auto_generate_type = "character")
        data.character = strokes
        data.subject = word.text ?: ""
        data.subjectPinyin = word.pinyin
        data.translation = Translation(subject = word.translation?.text)
        data.answer = character.text ?: ""
        data.answerAudio = character.audio
        exercise.data = data.toJson2()
        return lesson
    }

    /** A matching exercise ("pdt") over [characters] (at least two): 13 pairs each character with its pinyin, 14 with its meaning. */
    fun matchingExercise(context: Context, characters: List<CharacterModel>, type: Int): LessonEntity? {
        if (characters.size < 2) return null
        val (lesson, exercise) = entity(characters.firstOrNull(), "pdt", context.getString(R.string.pdt))
        val pdt = ExercisePDTModel(ArrayList(), ArrayList())
        characters.forEach {
            pdt.leftItems?.add(ExercisePDTModelItem().apply {
                text = it.text
                pinyin = it.pinyin
                translation = it.translation?.text
                audio = it.audio
                this.type = 4
                wordId = it.hanzi_id
            })
            pdt.rightItems?.add(ExercisePDTModelItem().apply {
                text = if (type == 13) it.pinyin else it.translation?.text
                translation = it.translation?.text
                this.type = 8
                wordId = it.hanzi_id
            })
        }
        exercise.data = pdt.toJson2()
        return lesson
    }

    private fun titleOf(type: Int): Int = when (type) {
        4, 6 -> R.string.zxt_type1
        3 -> R.string.zxt_type3
        5 -> R.string.zxt_type2
        else -> R.string.zxt_type4
    }

    companion object {
        /** The options of a choice on [character]: it and up to three other characters of [pool], shuffled. */
        @JvmStatic
        fun choiceOptions(character: CharacterModel, pool: List<CharacterModel>): List<CharacterModel> {
            val others = pool.filter { it.hanzi_id != character.hanzi_id && it.text != character.text }
                .distinctBy { it.text }
                .shuffled()
                .take(3)
            return (others + character).shuffled()
        }

        /** A character that can carry no exercise (no text) is left out of the lesson. */
        @JvmStatic
        fun hasNoText(character: CharacterModel): Boolean = character.text.isNullOrEmpty()
    }
}
