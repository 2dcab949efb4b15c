/*
 * Handles server responses for CharacterCourseActivity: mode 0 posts SubmitCharacterEvent, and any
 * other mode turns CharacterData into the lesson's entity list. With no practice type it builds a
 * full lesson: intro pages and exercises per character, three interleaved review rounds, then
 * matching exercises. With a practice type it builds only that type's exercises. Type arrays and
 * the Random on the activity's exerciseBuilder are shuffled or advanced in place. The results are
 * queued on pendingList before showNextEntity() runs.
 */
package com.cylazo.character

import com.paypal.android.corepayments.analytics.CharacterExerciseBuilder
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.event.SubmitCharacterEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson2
import com.cylazo.model.BaseExrType
import com.cylazo.model.CharacterData
import com.cylazo.model.CharacterModel
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import java.util.Random

// Mode 0 handles the submit result, any other mode builds the lesson entities from the loaded characters
class LessonLoadCallBack(private val activity: CharacterCourseActivity,private val mode: Int) : HttpCallBack<Any>() {

    override fun success(result: Any) {
        when (mode) {
            0 -> {
                // The cast only checks the type: a non-String result throws before the event is
                // posted.
                result as String
                activity.postEvent(SubmitCharacterEvent())
            }

            else -> {
                // The data is stored on the activity even when hanzi_list is null; in that case
                // entityList and pendingList stay untouched and showNextEntity() is not called.
                val data = result as CharacterData
                activity.characterData = data
                data.hanzi_list?.let { list ->
                    val tempList = activity.entityList
                    // Clearing drops the entities of any earlier load, so entityList always holds
                    // only this load's lesson.
                    tempList.clear()

                    // Throws if exerciseBuilder was never set; every branch below depends on it.
                    val exerciseBuilder = activity.exerciseBuilder!!

                    // An empty practice type means the full lesson; any other value takes the
                    // per-type branch below.
                    if (activity.getPracticeType().isEmpty()) {
                        val hanzi = data.interfere_hanzi
                        // Character input counts as allowed only when the flag is exactly 1.
                        val isRecognizeCharacter = data.allow_character_input == 1
                        // These casts rely on the builder fields holding Array<Int>; shuffle()
                        // reorders them in place, so the order persists on the builder between
                        // loads.
                        val writeIntArray = exerciseBuilder.typingTypes as Array<Int>
                        val complexIntArray = exerciseBuilder.groupTypes as Array<Int>
                        val exerciseIntArray = exerciseBuilder.readTypes as Array<Int>
                        val typeIntArray = exerciseBuilder.pinyinTypes as Array<Int>

                        // Characters for which hasNoText returns true are left out of every list
                        // built below, including the distractor pool's fallback.
                        val tempHanziList = list.filter {
                            !CharacterExerciseBuilder.hasNoText(it)
                        }.toMutableList()
                        // The distractor pool starts from interfere_hanzi; the next check tops it
                        // up with the lesson's characters.
                        val hanziJiaRavels = mutableListOf<CharacterModel>()
                        hanzi?.let {
                            hanziJiaRavels.addAll(it)
                        }

                        // For example, 2 interfering characters and 5 lesson characters give a
                        // pool of 7, while 3 or more interfering characters are used alone.
                        if (hanziJiaRavels.size < 3) {
                            hanziJiaRavels.addAll(tempHanziList)
                        }

                        // Collects the per-character section in order; the review rounds and
                        // matching exercises are appended after it.
                        val currTempList = mutableListOf<LessonEntity>()

                        // Each character gets three introduction entities, then two exercises, two
                        // writingExercise() entities, and a detail page only when it has words.
                        tempHanziList.forEach { character ->
                            // build introduce
                            currTempList.add(
                                LessonEntity(
                                    entity_type = "character_simple",
                                    entity_id = character.hanzi_id ?: 0,
                                    hanzi_entity = character
                                )
                            )

                            currTempList.add(
                                LessonEntity(
                                    entity_id = character.hanzi_id ?: 0,
                                    entity_type = "character_bishun",
                                    hanzi_entity = character
                                )
                            )

                            currTempList.add(
                                LessonEntity(
                                    entity_id = character.hanzi_id ?: 0,
                                    entity_type = "character_linmo",
                                    hanzi_entity = character
                                )
                            )

                            // build exercise
                            val optionsList = CharacterExerciseBuilder.choiceOptions(character, hanziJiaRavels)
                            // Shuffling and then taking first() draws one pinyin type for this
                            // exercise; a null from choiceExercise is skipped, so a character may
                            // yield fewer entities.
                            typeIntArray.shuffle()
                            exerciseBuilder.choiceExercise(
                                activity, character, optionsList,
                                typeIntArray.first()
                            )?.let {
                                currTempList.add(it)
                            }

                            // The second choice exercise draws from readTypes but reuses the same
                            // options list as the first.
                            exerciseIntArray.shuffle()
                            exerciseBuilder.choiceExercise(
                                activity, character, optionsList,
                                exerciseIntArray.first()
                            )?.let {
                                currTempList.add(it)
                            }

                            // Argument 1 and then 0 request both variants of writingExercise() for the same
                            // character.
                            exerciseBuilder.writingExercise(activity, character, 1)?.let {
                                currTempList.add(it)
                            }
                            exerciseBuilder.writingExercise(activity, character, 0)?.let {
                                currTempList.add(it)
                            }
                            // A character whose words are null or empty gets no detail page.
                            if (character.words?.isNotEmpty() == true) {
                                currTempList.add(
                                    LessonEntity(
                                        entity_id = character.hanzi_id ?: 0,
                                        entity_type = "character_detail",
                                        hanzi_entity = character
                                    )
                                )
                            }
                        }

                        // Review rounds use a shuffled copy, while intro pages and matching keep
                        // the filtered order.
                        val exerciseTempList = tempHanziList.shuffled()

                        val temp3List = mutableListOf<LessonEntity>()
                        val temp4List = mutableListOf<LessonEntity>()
                        val temp5List = mutableListOf<LessonEntity>()

                        // Review round 1 builds one pinyin-type choice exercise per character in
                        // shuffled order.
                        exerciseTempList.forEach { character ->
                            val optionsList = CharacterExerciseBuilder.choiceOptions(character, hanziJiaRavels)
                            typeIntArray.shuffle()
                            exerciseBuilder.choiceExercise(
                                activity, character, optionsList,
                                typeIntArray.first()
                            )?.let {
                                temp3List.add(it)
                            }
                        }
                        // When character input is allowed, the second review list uses typingExercise() with a
                        // write type; otherwise it falls back to writingExercise() with alternating variants.
                        if (isRecognizeCharacter) {
                            // Round 2 is offset by one with wraparound; for shuffled characters A,
                            // B, C, round 1 gives A, B, C, round 2 gives B, C, A and round 3 gives
                            // C, A, B. An empty list has no indices, so the modulo never divides
                            // by zero.
                            for (i in exerciseTempList.indices) {
                                writeIntArray.shuffle()
                                exerciseBuilder.typingExercise(
                                    activity,
                                    exerciseTempList[(i + 1) % exerciseTempList.size],
                                    writeIntArray.first()
                                )?.let {
                                    temp4List.add(it)
                                }
                            }
                        } else {
                            for (i in exerciseTempList.indices) {
                                // The variant argument (i + 1) % 2 alternates 1, 0, 1, … across
                                // the round.
                                exerciseBuilder.writingExercise(activity, exerciseTempList[(i + 1) % exerciseTempList.size], (i + 1) % 2)?.let {
                                    temp4List.add(it)
                                }
                            }
                        }
                        // Round 3 is offset by two and builds fresh options for each character.
                        for (i in exerciseTempList.indices) {
                            exerciseIntArray.shuffle()
                            val current = exerciseTempList[(i + 2) % exerciseTempList.size]
                            exerciseBuilder.choiceExercise(
                                activity, current,
                                CharacterExerciseBuilder.choiceOptions(current, hanziJiaRavels), exerciseIntArray.first()
                            )?.let {
                                temp5List.add(it)
                            }
                        }
                        val temp3Size = temp3List.size
                        val temp4Size = temp4List.size
                        val temp5Size = temp5List.size
                        // The rounds are interleaved one item from each at a time. With sizes 3, 2
                        // and 3, the order is r1[0], r2[0], r3[0], r1[1], r2[1], r3[1], r1[2],
                        // r3[2]; a shorter round is skipped once it runs out.
                        val maxSize = maxOf(temp3Size, maxOf(temp4Size, temp5Size))
                        for (i in 0 until maxSize) {
                            if (i < temp3Size) {
                                currTempList.add(temp3List[i])
                            }
                            if (i < temp4Size) {
                                currTempList.add(temp4List[i])
                            }
                            if (i < temp5Size) {
                                currTempList.add(temp5List[i])
                            }
                        }

                        // One group type is drawn for a matching exercise over all filtered
                        // characters.
                        complexIntArray.shuffle()
                        val first = complexIntArray.first()
                        exerciseBuilder.matchingExercise(activity, tempHanziList, first)?.let {
                            currTempList.add(it)
                        }

                        // complexIntArray[1] assumes groupTypes has at least two entries.
                        if (first == 13) {
                            // type 13 was already drawn, so add another one
                            exerciseBuilder.matchingExercise(activity, tempHanziList, complexIntArray[1])?.let {
                                currTempList.add(it)
                            }
                        } else {
                            // When the drawn type is not 13, a type-13 matching exercise is added
                            // second, so each load requests two matching exercises.
                            exerciseBuilder.matchingExercise(activity, tempHanziList, 13)?.let {
                                currTempList.add(it)
                            }
                        }

                        tempList.addAll(currTempList)

                    } else {
                        // Per-type branch: only the exercises for the selected practice type are
                        // built.
                        val currTempList = mutableListOf<LessonEntity>()
                        val practiceType = activity.getPracticeType()
                        val hanzi = data.interfere_hanzi
                        val listenIntArray = exerciseBuilder.listenTypes as Array<Int>
                        val complexIntArray = exerciseBuilder.groupTypes as Array<Int>
                        // The same Random instance is shared with the builder, so its sequence
                        // continues across loads.
                        val random = exerciseBuilder.random as Random
                        val typeIntArray = exerciseBuilder.pinyinTypes as Array<Int>
                        val writeIntArray = exerciseBuilder.typingTypes as Array<Int>
                        val exerciseIntArray = exerciseBuilder.readTypes as Array<Int>

                        // The same filter and distractor pool as the full lesson apply here.
                        val tempHanziList = list.filter {
                            !CharacterExerciseBuilder.hasNoText(it)
                        }
                        val hanziJiaRavels = mutableListOf<CharacterModel>()
                        hanzi?.let {
                            hanziJiaRavels.addAll(it)
                        }

                        if (hanziJiaRavels.size < 3) {
                            hanziJiaRavels.addAll(tempHanziList)
                        }


                        // An unrecognised practice type adds nothing, yet showNextEntity() below
                        // still runs.
                        when (practiceType) {
                            "character" -> {
                                // 选中的是打字类型
                                writeIntArray.shuffle()
                                // typingTypes is shuffled once and then cycled by index; with 3
                                // types and 5 characters, positions 0, 1, 2, 0, 1 are used.
                                tempHanziList.forEachIndexed { index, character ->
                                    exerciseBuilder.typingExercise(
                                        activity,
                                        character,
                                        writeIntArray[index % writeIntArray.size]
                                    )?.let {
                                        currTempList.add(it)
                                    }
                                }
                            }

                            "speak" -> {
                                // Only characters with non-empty text_chivox get a speaking
                                // exercise; the rest are skipped.
                                tempHanziList.forEach { character ->
                                    val entity = if (!character.text_chivox.isNullOrEmpty()) {
                                        LessonEntity().apply {
                                            entity_type = "exercise"
                                            // Reads the builder counter and then increments it,
                                            // giving every generated exercise a distinct id for
                                            // this builder.
                                            id = exerciseBuilder.nextExerciseId
                                            exerciseBuilder.nextExerciseId++
                                            entity_id = character.hanzi_id ?: 0
                                            exercise_entity = ExerciseModel("0").apply {
                                                val type = BaseExrType()
                                                this.type = type
                                                type.config.items = "words"
                                                type.config.repost = 1
                                                type.config.answerAudio = true
                                                type.template = "character_lyt"
                                                type.config.aiChao = 0
                                                type.config.showTranslation = ConfigTranslation()
                                                type.title = activity.getString(R.string.c_type9)

                                                // The answer fields mirror the subject fields, so
                                                // the expected answer is the character itself. A
                                                // missing text, audio or translation text becomes ""
                                                // in the non-null fields.
                                                val json = ExerciseJson().apply {
                                                    subject = character.text ?: ""
                                                    pinyin = character.pinyin
                                                    translation = character.translation
                                                    subjectChivox = character.text_chivox
                                                    audio = character.audio ?: ""
                                                    answerAudio = character.audio
                                                    answerPinyin = character.pinyin
                                                    answerSubject = character.text ?: ""
                                                    answerTranslation = character.translation?.text ?: ""
                                                    answerType = "word"
                                                    answer_token = character.hanzi_id
                                                }
                                                // The exercise payload is stored as the JSON string
                                                // of this ExerciseJson.
                                                this.data = json.toJson2()
                                            }
                                        }
                                    } else {
                                        null
                                    }
                                    entity?.let {
                                        currTempList.add(it)
                                    }
                                }
                            }

                            "write" -> {
                                tempHanziList.forEach { character ->
                                    exerciseBuilder.writingExercise(
                                        activity,
                                        character,
                                        random.nextInt(10) % 2
                                    )?.let {
                                        currTempList.add(it)
                                    }
                                }
                            }

                            "complex" -> {
                                // Holds the exercises placed second for each character; they are
                                // appended after all first-placed ones.
                                val temp2List = mutableListOf<LessonEntity>()
                                tempHanziList.forEach { character ->

                                    // build exercise
                                    val optionsList = CharacterExerciseBuilder.choiceOptions(character, hanziJiaRavels)
                                    typeIntArray.shuffle()
                                    // decides which of the two exercises goes first
                                    val order = random.nextInt() % 2
                                    exerciseBuilder.choiceExercise(
                                        activity,
                                        character,
                                        optionsList,
                                        typeIntArray.first()
                                    )?.let {
                                        if (order == 0) {
                                            currTempList.add(it)
                                        } else {
                                            temp2List.add(it)
                                        }
                                    }

                                    exerciseIntArray.shuffle()

                                    exerciseBuilder.choiceExercise(
                                        activity,
                                        character,
                                        optionsList,
                                        exerciseIntArray.first()
                                    )?.let {
                                        if (order == 0) {
                                            temp2List.add(it)
                                        } else {
                                            currTempList.add(it)
                                        }
                                    }
                                }
                                // All first-placed exercises for every character come before any
                                // second-placed ones.
                                currTempList.addAll(temp2List)

                                complexIntArray.shuffle()

                                // Matching is built in groups of five. For example, 11 characters
                                // give chunks of 5, 5 and 1; the single-character chunk gets no
                                // matching exercise, and chunk indices cycle through the shuffled
                                // group types.
                                tempHanziList.chunked(5).forEachIndexed { index, list ->

                                    if (list.size > 1) {
                                        exerciseBuilder.matchingExercise(
                                            activity,
                                            list,
                                            complexIntArray[index % complexIntArray.size]
                                        )?.let {
                                            currTempList.add(it)
                                        }
                                    }
                                }
                            }

                            "read" -> {
                                // Read practice shuffles readTypes once and cycles through them by
                                // character index.
                                exerciseIntArray.shuffle()
                                tempHanziList.forEachIndexed { index, character ->
                                    exerciseBuilder.choiceExercise(
                                        activity,
                                        character,
                                        CharacterExerciseBuilder.choiceOptions(character, hanziJiaRavels),
                                        exerciseIntArray[index % exerciseIntArray.size]
                                    )?.let {
                                        currTempList.add(it)
                                    }
                                }
                            }

                            "listen" -> {
                                // Listen practice does the same with listenTypes.
                                listenIntArray.shuffle()
                                tempHanziList.forEachIndexed { index, character ->
                                    exerciseBuilder.choiceExercise(
                                        activity,
                                        character,
                                        CharacterExerciseBuilder.choiceOptions(character, hanziJiaRavels),
                                        listenIntArray[index % listenIntArray.size]
                                    )?.let {
                                        currTempList.add(it)
                                    }
                                }
                            }
                        }

                        // entityList receives only this branch's entities, since it was cleared
                        // above.
                        tempList.addAll(currTempList)
                    }
                    // pendingList is appended to, not replaced, so new entities queue behind any
                    // still pending before showNextEntity() runs.
                    activity.pendingList.addAll(tempList)
                    activity.showNextEntity()
                }
            }
        }
    }

    override fun end() {
        // Mode 1 only dismisses the loading dialog and returns without calling super.end(); every
        // other mode, including 0, falls through to super.end().
        when (mode) {
            1 -> {
                activity.dismissLoadingDialog()
                return
            }
        }
        super.end()
    }
}
