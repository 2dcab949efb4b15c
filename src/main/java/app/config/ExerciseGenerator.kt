/*
 * Builds practice exercises from a lesson's words and sentences and stores each payload as JSON in
 * an ExerciseModel: choice (xzt), word ordering (pxt), fill-in (xktc), matching (pdt and pdtzc)
 * and writing. buildReviewExercises removes duplicates with filterDuplicateExercises and runs
 * buildExercises, which for each word calls createChoiceExercise or generateSentenceExercise and,
 * every three words, buildPdtExercises; the output is then filtered again. All state lives in this
 * singleton and carries across calls: idCounter, the choiceIndex and typeIndex rotations, history,
 * seenKeys and retryCount, which callers set to zero before createSentenceExercise. Builders look
 * up each slot's word with findSentenceWord and append it to lesson.exercise_words through
 * addExerciseWord.
 */
package app.config

import android.content.Context
import com.google.gson.Gson
import com.cylazo.R
import com.cylazo.ext.fromJson
import com.cylazo.ext.toJson2
import com.cylazo.model.Answer
import com.cylazo.model.BaseExrType
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.ExercisePDTModel
import com.cylazo.model.ExercisePDTModelItem
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.Translation
import com.cylazo.review.ReviewCourseActivity
import org.apache.commons.text.similarity.LevenshteinDistance
import app.ui3.splitWords
import java.util.Random

object ExerciseGenerator {

    /**
     * Sentence-type rotation that createSentenceExercise reads at choiceIndex; its size also caps
     * retries there. buildReviewExercises replaces it with a shuffled [1, 2, 3, 4].
     */
    var orderList = arrayListOf(1, 3, 4)
    /**
     * Round-robin counter into the allowed types of createChoiceExercise. It only grows, so the
     * type picked depends on how many choice exercises came before, across lessons.
     */
    private var typeIndex = 0
    /**
     * Position in orderList. createSentenceExercise advances it once per call, and once more when
     * the chosen type repeats the entity's last one.
     */
    private var choiceIndex = 0
    val random = Random()
    private val startOffset = random.nextInt(10)
    /**
     * Starting set of choice types. createChoiceExercise copies it before removing entries, so
     * this list itself is never narrowed.
     */
    val defaultTypes = arrayListOf(1, 2, 3, 4)

    /**
     * Entity id and sentence type of each sentence exercise built, newest last. It is read
     * backwards so that an entity does not get the same type twice in a row; nothing shown clears
     * it.
     */
    private val history = ArrayList<SentenceTypeModel>()
    val buffer = ArrayList<String>()
    /**
     * Source of exercise ids: each builder takes the current value as text and then increments it,
     * so ids stay distinct while this object lives.
     */
    var idCounter: Int = 1000000

    // Cache for group sizes, lazy delegate evaluates once when first accessed
    private val groupSizes: HashMap<Int, Array<Int>> by lazy {
        (1..20).associateWith { count ->
            when (count) {
                // Maps a word count to the sizes of its matching groups. For every count from 1 to
                // 20 the sizes add up to the count, e.g. 10 -> [3, 3, 4].
                1, 2, 3 -> arrayOf(count)
                // 4 is even and splits into [2, 2]; 5 is odd and stays one group of 5.
                4, 5 -> if (count % 2 == 0) arrayOf(count / 2, count / 2) else arrayOf(count)
                6 -> arrayOf(3, 3)
                7 -> arrayOf(3, 4)
                8 -> arrayOf(4, 4)
                9 -> arrayOf(3, 3, 3)
                10 -> arrayOf(3, 3, 4)
                11 -> arrayOf(3, 4, 4)
                12 -> arrayOf(4, 4, 4)
                13 -> arrayOf(3, 3, 3, 4)
                14 -> arrayOf(3, 3, 4, 4)
                15 -> arrayOf(3, 4, 4, 4)
                16 -> arrayOf(4, 4, 4, 4)
                17 -> arrayOf(3, 3, 3, 4, 4)
                18 -> arrayOf(3, 3, 4, 4, 4)
                19 -> arrayOf(3, 4, 4, 4, 4)
                20 -> arrayOf(4, 4, 4, 4, 4)
                else -> arrayOf(count / 4, count / 4, count / 4, count / 4) // Default fallback
            }
        } as HashMap<Int, Array<Int>>
    }

    // Keys of exercises already seen, used to drop duplicates
    val seenKeys = ArrayList<String>()

    private val punctuationRegex = Regex("[\\p{P}\\p{S}]")

    /**
     * Appends value to lesson.exercise_words together with an index entry "indexStr|n", where n is
     * the value's position in words. The size is read before the add, so a first word gets 0. An
     * empty or null value adds nothing, and so does a null lesson.
     */
    fun addExerciseWord(lesson: Lesson?,indexStr:String,value:String?){
        value?.let {
            if (it.isNotEmpty()){
                // Ensure we have a valid word collection structure to store into
                if (lesson?.exercise_words == null && lesson != null) {
                    // Created only when missing, so later calls keep appending to the same lists.
                    lesson.exercise_words = LessonWords()
                }
                val size = lesson?.exercise_words?.words?.size ?: 0
                lesson?.exercise_words?.indexes?.add("$indexStr|${size}")
                lesson?.exercise_words?.words?.add(it)
            }
        }
    }

    /**
     * Delegates unchanged, so it also shuffles sourceWords in place, as pickDistractorWords does.
     */
    fun getOptionWords(
        subjectWord: LessonEntity,
        sourceWords: ArrayList<LessonWordGrammarEntity>?
    ): ArrayList<LessonWordGrammarEntity> = pickDistractorWords(subjectWord, sourceWords)

    /**
     * Delegates to buildPdtExercises with the same arguments.
     */
    fun createWordsExercises(
        context: Context,
        entity: LessonEntity,
        sortedWords: ArrayList<LessonEntity>,
        isReviewList: Boolean
    ): ArrayList<LessonEntity> = buildPdtExercises(context, entity, sortedWords, isReviewList)

    /**
     * Returns the subject's own word first, then shuffled sourceWords entries that differ from it
     * in text, pinyin and translation, up to four entries in all. If the subject has no
     * word_entity, all four can be distractors. createChoiceExercise always answers 0, which
     * relies on this ordering.
     */
    fun pickDistractorWords(
        subjectWord: LessonEntity,
        sourceWords: ArrayList<LessonWordGrammarEntity>?
    ): ArrayList<LessonWordGrammarEntity> {
        val selected = arrayListOf<LessonWordGrammarEntity>()
        subjectWord.word_entity?.let { wordEntity ->
            selected.add(wordEntity)
        }
        // Shuffles the caller's list in place, so the list passed in (lesson.words in
        // buildExercises) changes order after each call.
        sourceWords?.shuffle()
        sourceWords
            ?.filter {
                // Both sides are trimmed. Two null texts count as equal and exclude the entry, and
                // isSimilarTranslation also rejects an entry whose meaning is close to the
                // subject's.
                it.text?.trim() != subjectWord.word_entity?.text?.trim()
                        && it.pinyin?.trim() != subjectWord.word_entity?.pinyin?.trim()
                        && !isSimilarTranslation(it.translation?.text?.trim(), subjectWord.word_entity?.translation?.text?.trim())
            }
            ?.forEach { wordEntry ->
                if (selected.size < 4) {
                    // The cap applies to selected, which may already hold the subject, so at most
                    // three distractors join a subject.
                    selected.add(wordEntry)
                }
            }
        return selected
    }

    /**
     * True when list holds an item whose translation is similar to m's, whose pinyin is identical,
     * or whose text shares even one character with m. Each test applies only when m's field is
     * non-empty. A null list gives false.
     */
    fun containsSimilarItem(
        m: ExerciseItem,
        list: ArrayList<ExerciseItem>?
    ): Boolean {
        return if (list?.any {
                (m.translation?.trim()?.isNotEmpty() == true && isSimilarTranslation(
                    it.translation?.trim(),
                    m.translation?.trim()
                ))
                        || (m.pinyin.trim()
                    .isNotEmpty() && it.pinyin.trim() == m.pinyin.trim())
                        || (m.text.trim()
                    .isNotEmpty() && m.text.toCharArray().any { c -> it.text.toCharArray().contains(c) })

            } == true) true else false
    }

    /**
     * Returns true when the two strings share a comma-separated item after trimming, or when their
     * Levenshtein similarity, 1 - distance / longer length, reaches 80 percent. Example: "apple"
     * vs "apples" has distance 1 over length 6, which gives 0.83 -> 83, similar; "cat" vs "car"
     * gives 0.67 -> 66, not similar.
     */
    fun isSimilarTranslation(s1: String?, s2: String?): Boolean {
        val items1 = s1?.split(",")
        val items2 = s2?.split(",")?.map { it.trim() }
        // 1. 集合交集检查（逗号分隔）
        if (items1 != null) {
            // Items from both strings are trimmed, so "a, b" against "b, c" matches on "b".
            for (item in items1) {
                // An empty string on both sides splits to [""] and matches here, so the length
                // division below never sees zero.
                if (items2?.contains(item.trim()) == true) {
                    return true
                }
            }
        }

        // 2. Levenshtein相似度
        val levenDistance = LevenshteinDistance()
        // toString turns a null into the text "null", so a null compared with a null scores 100
        // and counts as similar.
        val levenLen = levenDistance.apply(s1.toString(), s2.toString())
            .toInt()
        val levenSimilarity = 1.0 - levenLen.toDouble() / maxOf(s1.toString().length, s2.toString().length)

        val similarity = levenSimilarity * 100

        // toInt truncates, so 79.9 percent still falls below the threshold.
        return similarity.toInt() >= 80
    }


    /**
     * Picks one random sentence of the word and hands its sentence exercise, if one is built, to
     * callUnit. A missing word_entity or an empty sentence list gives no call. Before building, it
     * copies the sentence's knowl_id and knowl_type onto subjectWord, falling back to the entity
     * id and "word".
     */
    fun generateSentenceExercise(
        context: Context,
        subjectWord: LessonEntity,
        lesson: Lesson?,
        callUnit: ((LessonEntity) -> Unit)
    ) {
        val wordSource = subjectWord.word_entity ?: return
        val sentenceSource = wordSource.sentences ?: arrayListOf()
        if (sentenceSource.isNotEmpty()) {
            var sentence = sentenceSource[random.nextInt(sentenceSource.size)]
            // retryCount is shared; setting it to zero gives createSentenceExercise its full
            // budget of retries for this sentence.
            retryCount = 0
            subjectWord.knowl_id = sentence.knowl_id ?: subjectWord.id.toString()
            subjectWord.knowl_type = sentence.knowl_type ?: "word"
            // For levels other than 1 and 2 the pxt gets no audio, and the translation becomes its
            // subject.
            val isPxt = subjectWord.word_entity?.level != 1 && subjectWord.word_entity?.level != 2
            // modeOverride 2 shows either the audio or the translation at random, unless isPxt
            // overrides it; xktc is never tried from here.
            createSentenceExercise(
                context,
                subjectWord,
                sentence,
                lesson,
                isLastItem = false,
                isXktcEligible = false,
                modeOverride = 2,
                isPxtUnlimited = isPxt
            )?.let {
                callUnit(it)
            }
        }
    }

    /** Characters already given to a writing exercise in this lesson's build. */
    val usedWords = ArrayList<String>()

    /** The sentence exercise type of the sentence being built; 0 lets the builder pick. */
    var sentenceType = 0

    /**
     * Adds to [list] a writing exercise for [answer], a character of [wordEntity]'s word, standing
     * in the place of the lesson's "iq_writing" [entity]; nothing when the word has no characters.
     */
    fun exerciseWriting(
        context: Context,
        entity: LessonEntity,
        wordEntity: LessonEntity,
        answer: String,
        list: ArrayList<LessonEntity>
    ) {
        val word = wordEntity.word_entity
        val characters = word?.characters
        if (word == null || characters.isNullOrEmpty()) return
        val item = LessonEntity()
        item.entity_type = "exercise"
        // A zero id falls back to entity_id, the same rule every builder here uses for its initial
        // id.
        item.id = if (entity.id == 0) entity.entity_id else entity.id
        item.entity_id = entity.entity_id
        item.knowl_id = entity.knowl_id
        item.knowl_type = entity.knowl_type
        item.coin = entity.coin
        item.coinx = entity.coinx
        val exerciseEntity = ExerciseModel(id = idCounter.toString())
        idCounter += 1
        item.exercise_entity = exerciseEntity
        val type = BaseExrType()
        type.title = context.getString(R.string.trans_to)
        type.config.repost = 1
        type.config.answerAudio = true
        type.template = "writing"
        val json = ExerciseJson()
        json.answer = answer
        // Missing fields become empty strings rather than null in the payload.
        json.answerAudio = word.audio?.trim() ?: ""
        json.subject = word.text?.trim() ?: ""
        json.subjectPinyin = word.pinyin?.trim() ?: ""
        json.classifyLabel = word.classifyLabel?.trim() ?: ""
        json.characters = word.characters
        json.translation = word.translation
        exerciseEntity.data = json.toJson2()
        exerciseEntity.type = type
        usedWords.add(answer)
        list.add(item)
    }

    /**
     * Returns a bare exercise shell with template t, the title from string resource title, and a
     * fresh id. It sets no data; callers fill that in with toJson2.
     */
    fun createExerciseEntity(context: Context, entity: LessonEntity, t: String, title: Int): LessonEntity {
        val item = LessonEntity()
        item.entity_type = "exercise"
        item.id = if (entity.id == 0) entity.entity_id else entity.id
        item.coin = entity.coin
        item.coinx = entity.coinx
        item.entity_id = entity.entity_id
        val type = BaseExrType()
        type.config.repost = 1
        type.template = t
        type.config.aiChao = 1
        type.title = context.getString(title)
        val exerciseEntity =  ExerciseModel(id = idCounter.toString())
        idCounter += 1
        item.exercise_entity = exerciseEntity
        exerciseEntity.type = type
        return item
    }

    fun createPdtEntity(context: Context, entity: LessonEntity): LessonEntity {
        return createExerciseEntity(context, entity, "pdt", R.string.pdt)
    }

    /**
     * Splits sortedWords into groups of 3 or 4 and turns each group into one matching exercise,
     * tagged A or B; the tags differ in the left column's item type and audio. Fewer than two
     * words give an empty list.
     */
    fun buildPdtExercises(
        context: Context,
        entity: LessonEntity,
        sortedWords: ArrayList<LessonEntity>,
        isReviewList: Boolean
    ): ArrayList<LessonEntity> {
        val exerciseList = arrayListOf<LessonEntity>()
        if (sortedWords.size < 2) return exerciseList
        val pairTypes = arrayListOf<PDTTypeModel>()
        val typeTags = arrayListOf("A", "B")
        // Groups take tags in turn from this list, so with two or more groups both A and B appear,
        // and either can come first.
        typeTags.shuffle()
        if (!isReviewList) {
            typeTags.shuffle()
        }

        val buckets = ArrayList<LessonEntity>()

        // Two-character words go to the front of buckets and the rest after, each part shuffled,
        // so the early groups are filled with two-character words first.
        val twoChar = ArrayList<LessonEntity>()
        sortedWords.forEach { e ->
            if (e.word_entity?.text?.trim()?.length == 2) {
                twoChar.add(e)
            }
        }
        twoChar.shuffled().forEach {
            buckets.add(it)
        }
        val rest = ArrayList<LessonEntity>()
        sortedWords.forEach { e ->
            if (e.word_entity?.text?.trim()?.length != 2) {
                rest.add(e)
            }
        }
        rest.shuffled().forEach {
            buckets.add(it)
        }
        var index = 0
        // Under four words there is a single group holding all of them. Above 20 words the sizes
        // for 15, [3, 4, 4, 4], apply, and words past the fifteenth get no group. Example: 7 words
        // -> [3, 4], which take buckets[0..3) and buckets[3..7).
        val groupArr = if (buckets.size < 4) {
            arrayOf(buckets.size)
        } else {
            groupSizes[buckets.size] ?: groupSizes[15]
        }
        // subList returns views into buckets, not copies. buckets is not changed afterwards, so
        // the views stay valid.
        groupArr?.forEachIndexed { i, s ->
            pairTypes.add(
                PDTTypeModel(
                    type = typeTags[i % typeTags.size],
                    list = buckets.subList(index, index + s)
                )
            )
            index += s
        }
        // Shuffling the groups mixes tags and sizes in the output order.
        pairTypes.shuffle()
        pairTypes.forEach { m ->
            if (m.list.size > 1) {
                when (m.type) {
                    "A" -> {
                        val item = createPdtEntity(context, entity)
                        // size is the item type code of the right column, not a count.
                        val size = 4
                        val exerciseModel = ExercisePDTModel(arrayListOf(), arrayListOf())
                        m.list.forEach { word ->
                            val leftItemModel = ExercisePDTModelItem(
                                text = word.word_entity?.text,
                                pinyin = word.word_entity?.pinyin,
                                translation = word.word_entity?.translation?.text,
                                type = 8,
                                wordId = word.word_entity?.id
                            )
                            val rightItemModel  = ExercisePDTModelItem(
                                text = word.word_entity?.text,
                                pinyin = word.word_entity?.pinyin,
                                translation = word.word_entity?.translation?.text,
                                type = size,
                                wordId = word.word_entity?.id
                            )
                            // A pair is kept only if neither side resembles an already kept one by
                            // translation, pinyin or text, so a group can shrink; e.g. two words
                            // both translated "good" leave one pair.
                            if (!containsSimilarPdtItem(leftItemModel, exerciseModel.leftItems)
                                && !containsSimilarPdtItem(
                                    rightItemModel,
                                    exerciseModel.rightItems
                                )
                            ) {
                                exerciseModel.leftItems?.add(leftItemModel)
                                exerciseModel.rightItems?.add(rightItemModel)
                            }
                        }
                        // A matching exercise needs at least two surviving pairs; otherwise the
                        // group produces nothing.
                        if ((exerciseModel.leftItems?.size ?: 0) > 1) {
                            item.exercise_entity?.data = toJson2(exerciseModel)
                            // Overwrites the fallback id set by createExerciseEntity with
                            // entity.id as it is, so a zero id stays zero here.
                            item.id = entity.id
                            item.entity_id = entity.entity_id
                            exerciseList.add(item)
                        }
                    }
                    "B" -> {
                        // Same as A, but the left column uses item type 7 and carries the word's
                        // audio.
                        val item = createPdtEntity(context, entity)
                        val exerciseModel = ExercisePDTModel(
                            leftItems = arrayListOf(),
                            rightItems = arrayListOf()
                        )
                        m.list.forEach { word ->
                            val leftItemModel = ExercisePDTModelItem(
                                text = word.word_entity?.text,
                                pinyin = word.word_entity?.pinyin,
                                translation = word.word_entity?.translation?.text,
                                type = 7,
                                audio = word.word_entity?.audio,
                                wordId = word.word_entity?.id
                            )
                            val rightItemModel  = ExercisePDTModelItem(
                                text = word.word_entity?.text,
                                pinyin = word.word_entity?.pinyin,
                                translation = word.word_entity?.translation?.text,
                                type = 8,
                                wordId = word.word_entity?.id
                            )
                            if (!containsSimilarPdtItem(leftItemModel, exerciseModel.leftItems)
                                && !containsSimilarPdtItem(
                                    rightItemModel,
                                    exerciseModel.rightItems
                                )
                            ) {
                                exerciseModel.leftItems?.add(leftItemModel)
                                exerciseModel.rightItems?.add(rightItemModel)
                            }
                        }
                        if ((exerciseModel.leftItems?.size ?: 0) > 1) {
                            item.exercise_entity?.data = toJson2(exerciseModel)
                            item.id = entity.id
                            item.entity_id = entity.entity_id
                            exerciseList.add(item)
                        }
                    }
                    "C" -> {
                        // Builds a pdtzc exercise from the group's two-character words. A word is
                        // kept only while containsSimilarItem finds no shared character, pinyin or
                        // similar translation, and each kept word is also its own answer.
                        val item = createExerciseEntity(context, entity, "pdtzc", R.string.pdt_tkt)
                        val jsonEntity = ExerciseJson(auto_generate_type = "word")
                        jsonEntity.answers = ArrayList()
                        m.list.forEach { word ->
                            if (word.word_entity?.text?.trim()?.length == 2) {
                                val myType = ExerciseItem()
                                myType.text = word.word_entity?.text?.trim() ?: ""
                                myType.translation = word.word_entity?.translation?.text?.trim() ?: ""
                                myType.wordId = word.word_entity?.id
                                if (!containsSimilarItem(myType, jsonEntity.items)) {
                                    jsonEntity.items.add(myType)
                                    jsonEntity.answers.add(Answer(text = myType.text))
                                }
                            }
                        }
                        if (jsonEntity.items.size > 1) {
                            item.exercise_entity?.data = toJson2(jsonEntity)
                            item.id = entity.id
                            item.entity_id = entity.entity_id
                            exerciseList.add(item)
                        }
                    }
                    "D" -> {
                        // Like A, with column types 4 and 6; the right column carries the word's
                        // image.
                        val item = createPdtEntity(context, entity)
                        val size = 4
                        val exerciseModel = ExercisePDTModel(
                            leftItems = arrayListOf(),
                            rightItems = arrayListOf()
                        )
                        m.list.forEach { word ->
                            val leftItemModel = ExercisePDTModelItem(
                                text = word.word_entity?.text,
                                pinyin = word.word_entity?.pinyin,
                                translation = word.word_entity?.translation?.text,
                                type = size,
                                wordId = word.word_entity?.id
                            )
                            val rightItemModel  = ExercisePDTModelItem(
                                text = word.word_entity?.text,
                                pinyin = word.word_entity?.pinyin,
                                translation = word.word_entity?.translation?.text,
                                image = word.word_entity?.image,
                                type = 6,
                                wordId = word.word_entity?.id
                            )
                            if (!containsSimilarPdtItem(leftItemModel, exerciseModel.leftItems)
                                && !containsSimilarPdtItem(
                                    rightItemModel,
                                    exerciseModel.rightItems
                                )){
                                exerciseModel.leftItems?.add(leftItemModel)
                                exerciseModel.rightItems?.add(rightItemModel)
                            }
                        }
                        if ((exerciseModel.leftItems?.size?:0) > 1) {
                            item.exercise_entity?.data = toJson2(exerciseModel)
                            item.id = entity.id
                            item.entity_id = entity.entity_id
                            exerciseList.add(item)
                        }
                    }
                    else -> {}
                }
            }
        }
        return exerciseList
    }

    /**
     * Same tests as containsSimilarItem, except that the text must match exactly after trimming
     * rather than share a character.
     */
    fun containsSimilarPdtItem(
        m: ExercisePDTModelItem,
        list: ArrayList<ExercisePDTModelItem>?
    ): Boolean {
        return if (list?.any {
                (m.translation?.trim()?.isNotEmpty() == true && isSimilarTranslation(
                    it.translation?.trim(),
                    m.translation?.trim()
                ))
                        || (m.pinyin?.trim()
                    ?.isNotEmpty() == true && it.pinyin?.trim() == m.pinyin?.trim())
                        || (m.text?.trim()
                    ?.isNotEmpty() == true && it.text?.trim() == m.text?.trim())

            } == true) true else false
    }

    /**
     * Appends to exerciseEntities a sentence exercise for each iq_sentence grammar entry, and each
     * "exercise" entry as it is; entries of other types are left out. A lesson without
     * grammar_entities adds nothing.
     */
    fun collectGrammarExercises(
        context: Context,
        lesson: Lesson,
        exerciseEntities: MutableList<LessonEntity>
    ) {
        val grammarList = lesson.grammar_entities ?: return
        for (lessonItem in grammarList) {
            val grammarItemType = lessonItem.entity_type
            if (grammarItemType == "iq_sentence") {
                var sentence = lessonItem.iq_sentence_entity ?: continue
                retryCount = 0
                var type = 2
                val m = lessonItem.grammar?.mastery ?: 0
                // Mastery of 90 or more gives mode 3 when nextInt(100) falls in 0..10, an 11 in
                // 100 chance. In mode 3 the mode switch in createSentenceExercise sets neither
                // audio nor subject.
                if (m >= 90 && random.nextInt(100) <= 10) {
                    type = 3
                }
                val isPxt = lessonItem.grammar?.level != 1 && lessonItem.grammar?.level != 2
                createSentenceExercise(
                    context,
                    lessonItem,
                    sentence,
                    lesson,
                    isLastItem = false,
                    isXktcEligible = false,
                    modeOverride = type,
                    isPxtUnlimited = isPxt
                )?.let {
                    exerciseEntities.add(it)
                }
            } else if (grammarItemType == "exercise") {
                exerciseEntities.add(lessonItem)
            }
        }
    }

    /**
     * Returns, in order, the entities whose dedup keys were not seen before. Keys go into the
     * shared seenKeys, so a call also drops items that match keys from earlier calls; nothing
     * shown clears it. An entity that throws while its keys are built is logged and left out of
     * the result.
     */
    fun filterDuplicateExercises(
        exercisesInput: ArrayList<LessonEntity>?
    ): ArrayList<LessonEntity> {
        val filteredResults = arrayListOf<LessonEntity>()
        exercisesInput?.takeIf { it.isNotEmpty() }?.forEach { entity ->
            try {
                var isExerciseDuplicate = false
                when {
                    // --- Case 1: Regular exercise entity ---
                    entity.entity_type == "exercise" -> {
                        // Missing data gives an empty ExerciseJson, whose keys are then built from
                        // its default fields.
                        val exerciseJson = entity.exercise_entity
                            ?.data
                            ?.let { raw -> raw.fromJson(ExerciseJson::class.java) }
                            ?: ExerciseJson()

                        when (entity.exercise_entity?.type?.template) {

                            "lyt" -> {
                                exerciseJson.apply {
                                    // lyt exercises are keyed by their subject with spaces
                                    // removed.
                                    val subjectStr = subject.orEmpty().replace(" ", "")
                                    if (seenKeys.contains(subjectStr)) isExerciseDuplicate = true
                                    else seenKeys.add(subjectStr)
                                }
                            }
                            "xktc" -> {
                                exerciseJson.apply {
                                    // answer is turned back into text and parsed as an int array
                                    // with one entry per "__" slot: 0 marks the bracketed slot
                                    // filled by items[0] and -1 marks any other blank, as
                                    // createXktcExercise writes them.
                                    val answerSlots = Gson().fromJson(answer.toString(), IntArray::class.java)
                                    val subjectStr = subject
                                        ?.let {
                                            var index = 0
                                            // Rebuilds the sentence: slots answered 0 get
                                            // items[0].text and the others vanish, so answers [0,
                                            // -1] restore the first blank and drop the second.
                                            // More slots than answers throws, and the entity is
                                            // dropped.
                                            it.splitWords()?.joinToString("") { item ->
                                                if (item.contains("__"))
                                                    (if (answerSlots[index] == 0) items[0].text else "").also { index++ }
                                                else item
                                            }
                                        }.orEmpty()
                                        .replace(" ", "")
                                    if (seenKeys.contains(subjectStr)) isExerciseDuplicate = true
                                    else seenKeys.add(subjectStr)
                                }
                            }
                            "xctk" -> {
                                exerciseJson.apply {
                                    // Each answer yields its own key, with the blanks filled in
                                    // order by items[answer[k]].text, so every listed completion
                                    // of the sentence is checked and recorded.
                                    answers?.forEach { answerItem ->
                                        val subjectStr = subject
                                            ?.let {
                                                var index = 0
                                                it.splitWords()?.joinToString("") { item ->
                                                    if (item.contains("__"))
                                                        items[answerItem.answer.orEmpty()[index]].text.also { index++ }
                                                    else item
                                                }
                                            }.orEmpty()
                                            .replace(" ", "")
                                        if (seenKeys.contains(subjectStr)) isExerciseDuplicate = true
                                        else seenKeys.add(subjectStr)
                                    }
                                }
                            }
                            "pxt" -> {
                                exerciseJson.apply {
                                    // Each answer lists item indexes in sentence order, and
                                    // joining those items' text without spaces gives the ordered
                                    // sentence; e.g. items A, B, C with answer [2, 0, 1] give
                                    // "CAB". An index outside items throws, and the catch below
                                    // drops the entity.
                                    answers?.forEach { answerItem ->
                                        val subjectStr = answerItem
                                            .answer
                                            .orEmpty()
                                            .map { items[it].text }
                                            .joinToString("")
                                            .replace(" ", "")
                                        if (seenKeys.contains(subjectStr)) isExerciseDuplicate = true
                                        else seenKeys.add(subjectStr)
                                    }
                                }
                            }
                            else -> Unit

                        }
                    }

                    // --- Case 2: iq_sentence entity ---
                    else -> {
                        // Entities of other types add no keys and are always kept.
                        if (entity.entity_type == "iq_sentence") {
                            entity.iq_sentence_entity?.let { sentence ->
                                val set = ArrayList<String>()
                                // Each form of the sentence becomes a key: the xktc, xctk_4x1 and
                                // xctk_4x2 configs with blanks and brackets stripped, the plain
                                // text, and every pxt variant without "|". set drops repeats
                                // within this one sentence, so the sentence is not flagged by its
                                // own forms.
                                val subjectStr = sentence.exercise_config?.xktc?.replace(" ","")?.replace("_","")?.replace("[","")?.replace("]","")
                                val subjectStr2 = sentence.exercise_config?.xctk_4x1?.replace(" ","")?.replace("_","")?.replace("[","")?.replace("]","")
                                val subjectStr3 = sentence.exercise_config?.xctk_4x2?.replace(" ","")?.replace("_","")?.replace("[","")?.replace("]","")
                                val subjectStr4 = sentence.text?.replace(" ","")
                                if (!subjectStr.isNullOrEmpty() && !set.contains(subjectStr)){
                                    set.add(subjectStr)
                                }
                                if (!subjectStr2.isNullOrEmpty() && !set.contains(subjectStr2)){
                                    set.add(subjectStr2)
                                }
                                if (!subjectStr3.isNullOrEmpty() && !set.contains(subjectStr3)){
                                    set.add(subjectStr3)
                                }
                                if (!subjectStr4.isNullOrEmpty() && !set.contains(subjectStr4)){
                                    set.add(subjectStr4)
                                }
                                sentence.exercise_config?.pxt?.forEach {
                                    val pxtStr = it.replace(" ","").replace("|","")
                                    if (pxtStr.isNotEmpty() && !set.contains(pxtStr)){
                                        set.add(pxtStr)
                                    }
                                }
                                // Every key is recorded even after one is found, so a duplicate
                                // still claims its remaining new keys.
                                set.forEach {
                                    it.let {
                                        if (seenKeys.contains(it)) {
                                            isExerciseDuplicate = true
                                        } else seenKeys.add(it)
                                    }
                                }
                            }
                        }
                    }
                }
                if (!isExerciseDuplicate) {
                    // Only include entities that are NOT duplicates
                    filteredResults.add(entity)
                }
            } catch (ex: Exception) {
                // Handle unexpected exceptions
                ex.printStackTrace()
            }
        }
        return filteredResults
    }

    /**
     * Deduplicates the word, grammar and kewen lists in that order against one shared seenKeys, so
     * a grammar entry can be dropped for matching a word entry.
     */
    fun filterLessonEntities(lesson: Lesson) {
        val wordEntities = filterDuplicateExercises(lesson.word_entities)
        val grammarEntities = filterDuplicateExercises(lesson.grammar_entities)
        val kewenEntities = filterDuplicateExercises(lesson.kewen_entities)

        // Assign the results if not empty
        if (wordEntities.isNotEmpty()) lesson.word_entities = wordEntities
        // An empty result, whether from a null list or from every entry being dropped or failing,
        // leaves the original list in place, duplicates included.
        if (grammarEntities.isNotEmpty()) lesson.grammar_entities = grammarEntities
        if (kewenEntities.isNotEmpty()) lesson.kewen_entities = kewenEntities
    }

    /**
     * Retries spent on the current sentence in createSentenceExercise. It is shared, so each
     * caller sets it to zero before a new sentence.
     */
    var retryCount = 0

    /**
     * Deduplicates wordList, builds exercises from the survivors with a fresh shuffled rotation of
     * all four sentence types, and deduplicates the output. seenKeys still holds the input's keys,
     * so an output exercise keyed like an input entity is dropped as well.
     */
    fun buildReviewExercises(
        context: ReviewCourseActivity,
        isSentencePractice: Boolean,
        isSevenDaysCourse: Boolean,
        wordList: ArrayList<LessonEntity>,
        lesson: Lesson?,
        pdtEnabled: Boolean
    ): ArrayList<LessonEntity> {
        val dedupWords = filterDuplicateExercises(wordList)
        val exerciseList = arrayListOf<LessonEntity>()
        orderList = arrayListOf(1, 2, 3, 4)
        orderList.shuffle()
        buildExercises(
            context,
            isSentencePractice,
            isSevenDaysCourse,
            dedupWords,
            exerciseList,
            lesson,
            pdtEnabled
        )
        return filterDuplicateExercises(exerciseList)
    }

    /**
     * Adds to exerst the exercises for listWords in ascending mastery order and, with pdtEnabled,
     * one matching set per three words. listWords is changed in place: its entries get word_entity
     * from lesson.words by entity_id, and the list itself is sorted.
     */
    fun buildExercises(
        context: Context,
        isSentencePractice: Boolean,
        isSevenDaysCourse: Boolean,
        listWords: ArrayList<LessonEntity>?,
        exerst: ArrayList<LessonEntity>,
        lesson: Lesson?,
        pdtEnabled: Boolean
    ){
        val cacheList = arrayListOf<LessonEntity>()
        listWords?.forEach { item ->
            lesson?.words?.find { b ->
                b.id == item.entity_id
            }?.apply {
                item.word_entity = this
            }
        }
        val sortedList = listWords
        if (sortedList != null && sortedList.size > 1) {
            // compareBy puts a null mastery first, before 0.
            sortedList.sortWith(compareBy<LessonEntity> { it.word_entity?.mastery })
        }
        sortedList?.forEach { subjectEntity ->
            cacheList.add(subjectEntity)
            val m = subjectEntity.word_entity?.mastery ?: 0

            // Outside sentence practice and the seven-day course, every word gets a sentence
            // exercise. In sentence practice, mastery of 60 or more does too. Otherwise a choice
            // exercise is built, followed by a sentence exercise in sentence practice. Example:
            // sentence practice with mastery 45 gives a choice then a sentence; the seven-day
            // course always gives a choice only.
            if (!isSentencePractice && !isSevenDaysCourse) {
                generateSentenceExercise(context, subjectEntity, lesson) { exerst.add(it) }
            } else if (m >= 60 && !isSevenDaysCourse) {
                // Mastery below 90 and mastery of 90 or more both build a sentence exercise.
                if (m in 60 until 90) {
                    generateSentenceExercise(context, subjectEntity, lesson) { exerst.add(it) }
                } else if (m >= 90) {
                    generateSentenceExercise(context, subjectEntity, lesson) { exerst.add(it) }
                }
            } else {
                // The sentence exercise is added only after a choice exercise was built, so a null
                // choice adds nothing for this word.
                val onChoice: (LessonEntity) -> Unit = { choice ->
                    exerst.add(choice)
                    if (isSentencePractice) {
                        generateSentenceExercise(context, subjectEntity, lesson) { exerst.add(it) }
                    }
                }
                // This call shuffles lesson.words in place.
                val options = pickDistractorWords(subjectEntity, lesson?.words)
                createChoiceExercise(
                    context,
                    lesson,
                    subjectEntity,
                    subjectEntity,
                    options
                )?.let { choice ->
                    onChoice(choice)
                }
            }

            // Every third word triggers a matching set from the words collected since the last
            // set. Fewer than three words left over at the end get none.
            if (pdtEnabled && cacheList.size >= 3) {
                val list = ArrayList<LessonEntity>()
                // A word joins only if it differs from each word already taken in text, pinyin and
                // translation. buildPdtExercises returns nothing when fewer than two remain.
                cacheList.forEach { c ->
                    if (list.all {
                            (it.word_entity?.text?.trim() != c.word_entity?.text?.trim()
                                    && it.word_entity?.pinyin?.trim() != c.word_entity?.pinyin?.trim()
                                    && !isSimilarTranslation(
                                it.word_entity?.translation?.text?.trim(),
                                c.word_entity?.translation?.text?.trim()
                            ))
                        }) {
                        list.add(c)
                    }
                }
                // The current word serves as the base entity for the ids of every matching
                // exercise in the set.
                exerst.addAll(
                    buildPdtExercises(
                        context,
                        subjectEntity,
                        list,
                        false
                    )
                )
                cacheList.clear()
            }
        }
    }

    /**
     * Builds a pxt word-ordering exercise from sentence's pxt variants, or returns null when it
     * has none, after at most orderList.size retries. The integer type rotates through orderList,
     * skipping the last type history holds for this entity, and is recorded in history only on
     * success. modeOverride picks the prompt: 0 follows the enabled difficulty, 2 chooses audio or
     * translation at random.
     */
    fun createSentenceExercise(
        context: Context,
        subjectWord: LessonEntity,
        sentence: LessonSentence,
        lesson: Lesson?,
        isLastItem: Boolean = false,
        isXktcEligible: Boolean = true,
        modeOverride: Int = 0,
        isPxtUnlimited: Boolean = false,
    ): LessonEntity? {
        var type = orderList[choiceIndex % orderList.size]
        if (isXktcEligible) {
            if (isLastItem) {
                // Only whether an xktc exercise can be built matters here; when it can, type
                // becomes 2.
                if (createXktcExercise(context, lesson, subjectWord, sentence) != null) {
                    type = 2
                }
            } else {
                // The last four history entries at most; this slice is empty only when history
                // itself is empty.
                val list = history.subList(
                    if ((history.size - 4) < 0) 0 else {
                        (history.size - 4)
                    }, history.size
                )
                if (list.isEmpty()) {
                    if (createXktcExercise(context, lesson, subjectWord, sentence) != null) {
                        type = 2
                    }
                }
            }
        }
        var res: SentenceTypeModel? = null
        val iterator = history.listIterator(history.size)
        while (iterator.hasPrevious()) {
            val m = iterator.previous()
            if (m.entity_id == subjectWord.entity_id) {
                res = m
                break
            }
        }
        // Avoids the same type twice in a row for one entity. With [1, 3, 4], choiceIndex 4 picks
        // 4 % 3 = 1, type 3; if the last type was 3, choiceIndex becomes 5 and the type becomes 4.
        if (res != null && res.type == type) {
            choiceIndex += 1
            type = orderList[choiceIndex % orderList.size]
        }
        var exerciseEntity: LessonEntity? = null
        // Only sentences with pxt variants produce an exercise; the type chosen above goes to
        // history, not into this payload.
        if (!sentence.exercise_config?.pxt.isNullOrEmpty()) {
            exerciseEntity = LessonEntity()
            exerciseEntity.entity_type = "exercise"
            exerciseEntity.coin = subjectWord.coin
            exerciseEntity.coinx = subjectWord.coinx
            exerciseEntity.id = if (subjectWord.id == 0) subjectWord.entity_id else subjectWord.id
            exerciseEntity.entity_id = subjectWord.entity_id
            exerciseEntity.knowl_id = subjectWord.knowl_id
            exerciseEntity.knowl_type = subjectWord.knowl_type
            val exerciseEntityModel = ExerciseModel(id = idCounter.toString())
            idCounter += 1
            exerciseEntity.exercise_entity = exerciseEntityModel
            // Maps each word of the sentence to the pinyin at the same position. A repeated word
            // keeps the pinyin of its last occurrence, and words past the end of the pinyin list
            // get none.
            val pinyinMap = HashMap<String, String>()
            val pSource = sentence.pinyin?.splitWords()
            val wSource = sentence.text?.splitWords()
            wSource?.forEachIndexed { index, s ->
                if (index < (pSource?.size ?: 0)) {
                    pinyinMap[s] = (pSource?.get(index) ?: "")
                }
            }
            // This local BaseExrType shadows the integer type inside the block; history below
            // still records the integer.
            val type = BaseExrType()
            type.config.itemsAlgo = true
            type.config.itemsPinyin = true
            type.config.answerAudio = true
            type.config.itemsAudio = true
            type.config.repost = 1
            type.config.showTranslation = ConfigTranslation(1)
            type.template = "pxt"
            type.config.aiChao = 2
            val items = ArrayList<ExerciseItem>()
            // The entity's enabled_types win when non-empty; otherwise the sentence's apply.
            val typesSetting = subjectWord.entity_data?.exercise_config?.enabled_types?.takeIf(String::isNotEmpty)
                ?: sentence.exercise_config?.enabled_types

            // Stays 7 when no setting lists 7, 8 or 9.
            var difficulty = 7
            typesSetting?.takeIf(String::isNotEmpty)?.let { settings ->
                // Pick one of the enabled sentence types 7, 8 and 9 at random
                difficulty = settings.split(",")
                    .shuffled()
                    .lastOrNull { it == "7" || it == "8" || it == "9" }
                    ?.toIntOrNull() ?: 7
            }
            val exerciseJson = ExerciseJson(auto_generate_type = "sentence", auto_generate_id = sentence.id?.toIntOrNull())
            sentence.translation?.text?.let {
                if (it.isNotEmpty()) {
                    exerciseJson.translation = Translation(answers = arrayListOf(sentence.translation?.text?:""))
                }
            }
            val answers = sentence.text?.splitWords()
            // Word position within the whole sentence, counted across all pxt variants
            var wordIndex = 0
            // Each pxt variant cuts the sentence into chunks with "|" between them. Each chunk is
            // one item, and the variant becomes one answer of item indexes. Only the first variant
            // adds items; later ones look theirs up by text. Example: variants "A|B|C" and "C|A|B"
            // give items A, B, C and answers [0, 1, 2] and [2, 0, 1].
            sentence.exercise_config?.pxt?.forEachIndexed { index, s ->
                val answerIndexes = ArrayList<Int>()
                s.split("|").forEachIndexed { ii, s ->
                    var pinyinStr = ""
                    var subjectStr = ""
                    var partWordIndex = 0
                    s.splitWords()?.forEach { t ->
                        subjectStr += "$t "
                        pinyinStr += "${pinyinMap[t] ?: ""} "
                        // The word's position in the sentence text locates its translation through
                        // findSentenceWord; a word not found there falls back to the running count
                        // wordIndex.
                        var i = answers?.indexOf(t) ?: -1
                        if (i == -1) {
                            i = wordIndex
                        }
                        val j = findSentenceWord(lesson, sentence.sid.toString(), i)
                        // Words are recorded only for the first variant, whose chunks are the
                        // items, keyed by chunk and by the word's position within it.
                        j?.takeIf { index == 0 }?.let {
                            addExerciseWord(lesson,"${exerciseEntityModel.id}|items[${ii}].text:${partWordIndex}",it)
                        }
                        wordIndex++
                        partWordIndex++
                    }
                    if (subjectStr.isNotEmpty()) {
                        val item = ExerciseItem(
                            text = subjectStr.trim(),
                            pinyin = pinyinStr.trim()
                        )
                        // A chunk gets its audio from the pxt_audios entry with the same trimmed
                        // text.
                        sentence.exercise_config?.pxt_audios?.find {
                            it.text?.trim() == s.trim()
                        }?.audio?.let {
                            item.audio = it
                        }
                        var i = 0
                        if (index > 0) {
                            // indexOfFirst yields -1 when a later variant has a chunk the first
                            // one lacks.
                            i = items.indexOfFirst { it.text == item.text }
                        } else {
                            items.add(item)
                            i = items.size - 1
                        }
                        answerIndexes.add(i)
                    }
                }
                exerciseJson.answers.add(Answer(answer = answerIndexes, audio = sentence.audio))
            }
            exerciseJson.items = items
            type.title = context.getString(R.string.pxt_word)
            // In mode 0, difficulty 9 plays the sentence audio, 8 shows the translation as
            // subject, and 7 shows neither.
            when (modeOverride) {
                0 -> {
                    if (difficulty == 9) {
                        type.setListening()
                        exerciseJson.audio = sentence.audio ?: ""
                    } else if (difficulty == 8) {
                        exerciseJson.subject = sentence.translation?.text ?: ""
                    }
                }
                2 -> {
                    if (random.nextBoolean()) {
                        exerciseJson.audio = sentence.audio ?: ""
                    } else {
                        exerciseJson.subject = sentence.translation?.text ?: ""
                    }
                }
            }
            // isPxtUnlimited turns listening off and clears the audio. Where audio could have been
            // the prompt, in mode 2 or in mode 0 at difficulty 9, the translation becomes the
            // subject instead.
            if (isPxtUnlimited) {
                type.setListening("0")
                exerciseJson.audio = ""
                if (modeOverride == 2 || modeOverride == 0 && difficulty == 9) {
                    exerciseJson.subject = sentence.translation?.text ?: ""
                }
            }
            exerciseEntityModel.data = toJson2(exerciseJson)
            exerciseEntityModel.type = type
        }
        // Advanced on every call, success or not, so the next call starts from the next type.
        choiceIndex += 1
        if (exerciseEntity != null) {
            history.add(SentenceTypeModel(subjectWord.entity_id, type))
        } else {
            // Each retry calls again with the same arguments and advances choiceIndex again.
            // retryCount caps the depth at orderList.size; it is not reset here, so it counts
            // across the whole sentence.
            if (retryCount < orderList.size) {
                retryCount += 1
                exerciseEntity = createSentenceExercise(
                    context,
                    subjectWord,
                    sentence,
                    lesson,
                    isLastItem,
                    isXktcEligible,
                    modeOverride,
                    isPxtUnlimited
                )
            }
        }
        // Copies grammar onto the result, including a result returned by a retry.
        exerciseEntity?.grammar = subjectWord.grammar
        return exerciseEntity
    }

    /**
     * Builds an xktc fill-in exercise from the sentence's xktc text when its enabled types contain
     * "10"; otherwise it returns null. Tokens with "_" become blanks with answer -1. The bracketed
     * run becomes one blank with answer 0, whose text is the single item. Other tokens stay
     * visible, and subjectPinyin mirrors subject with pinyin taken by token position.
     */
    fun createXktcExercise(
        context: Context,
        lesson: Lesson?,
        subjectWord: LessonEntity,
        sentence: LessonSentence
    ): LessonEntity? {
        if (sentence.exercise_config?.xktc.isNullOrEmpty()) return null
        val typesSetting = subjectWord.entity_data?.exercise_config?.enabled_types?.takeIf(String::isNotEmpty)
            ?: sentence.exercise_config?.enabled_types
        val drawD = typesSetting?.split(",")?.contains("10") == true
        if (drawD) {
            val exerciseEntity = LessonEntity()
            exerciseEntity.entity_type = "exercise"
            exerciseEntity.id = if (subjectWord.id == 0) subjectWord.entity_id else subjectWord.id
            exerciseEntity.entity_id = subjectWord.entity_id
            exerciseEntity.knowl_id = subjectWord.knowl_id
            exerciseEntity.knowl_type = subjectWord.knowl_type
            exerciseEntity.coin = subjectWord.coin
            exerciseEntity.coinx = subjectWord.coinx
            val exerciseEntityModel = ExerciseModel(id = idCounter.toString())
            idCounter += 1
            exerciseEntity.exercise_entity = exerciseEntityModel
            val type = BaseExrType()
            type.config.itemsPinyin = true
            type.config.repost = 1
            type.config.answerAudio = true
            type.config.showTranslation = ConfigTranslation(1)
            type.template = "xktc"
            type.config.aiChao = 2
            val items = ArrayList<ExerciseItem>()
            val answers = ArrayList<Int>()
            // indexWord counts sentence words for findSentenceWord. indexWordS counts subject
            // positions for the exercise_words keys, where the bracketed run takes one position.
            var indexWord = 0
            var itemWordIndex = 0
            var pinyinStr = ""
            var subjectStr = ""
            var subjectStr2 = ""
            var oneTempStr = ""
            var isDraw = false
            var indexWordS = 0
            val pinyins = sentence.pinyin?.splitWords()
            sentence.exercise_config?.xktc?.splitWords()?.forEachIndexed { index, s ->
                if (s.startsWith("[") && isDraw == false) {
                    subjectStr += "__ "
                    subjectStr2 += "__ "
                    answers.add(0)
                    isDraw = true
                } else if (s.contains("_")) {
                    answers.add(-1)
                    // A leading "_" puts the blank before the word, otherwise the blank follows
                    // it: "_X" gives "__ X" and "X_" gives "X __", while a bare "_" gives one
                    // blank.
                    if (s.startsWith("_")) {
                        subjectStr += "__ "
                        subjectStr2 += "__ "
                        indexWordS++
                    }
                    val value = s.replace("_", "")
                    if (value.isNotEmpty()) {
                        subjectStr += "$value "
                        if (index < (pinyins?.size ?: 0)) {
                            subjectStr2 += "${pinyins?.get(index)} "
                        }
                        val j = findSentenceWord(lesson, sentence.sid.toString(), indexWord)
                        j?.let {
                            addExerciseWord(
                                lesson,
                                "${exerciseEntityModel.id}|subject:${indexWordS}",
                                it
                            )
                        }
                        indexWord++
                        indexWordS++
                    }
                    if (!s.startsWith("_")) {
                        subjectStr += "__ "
                        subjectStr2 += "__ "
                        indexWordS++
                    }
                } else if (isDraw == false) {
                    subjectStr += "$s "
                    if (index < (pinyins?.size ?: 0)) {
                        subjectStr2 += "${pinyins?.get(index)} "
                    }
                    val j = findSentenceWord(lesson, sentence.sid.toString(), indexWord)
                    j?.let {
                        addExerciseWord(
                            lesson,
                            "${exerciseEntityModel.id}|subject:${indexWordS}",
                            it
                        )
                    }
                    indexWord++
                    indexWordS++
                }
                if (isDraw) {
                    oneTempStr += s.replace("[","").replace("]","") + " "
                    if (index < (pinyins?.size ?: 0)) {
                        pinyinStr += "${pinyins?.get(index)} "
                    }
                    val j = findSentenceWord(lesson, sentence.sid.toString(), indexWord)
                    j?.let {
                        addExerciseWord(lesson,"${exerciseEntityModel.id}|items[0].text:${itemWordIndex}",it)
                        itemWordIndex++
                    }
                    indexWord++
                    if (s.startsWith("[")) indexWordS++
                }
                // A token ending in "]" closes the run after its word was added, so "[X]" is a run
                // of one token.
                if (s.endsWith("]")) {
                    isDraw = false
                }
            }
            val item = ExerciseItem(
                text = oneTempStr.trim(),
                pinyin = pinyinStr.trim()
            )
            items.add(item)
            val exerciseJson = ExerciseJson(auto_generate_type = "sentence", auto_generate_id = sentence.id?.toIntOrNull())
            // One answer entry per blank, in subject order; filterDuplicateExercises reads 0 as
            // items[0] and -1 as empty.
            exerciseJson.answer = answers
            exerciseJson.items = items
            exerciseJson.subject = subjectStr.trim()
            exerciseJson.subjectPinyin = subjectStr2.trim()
            exerciseJson.answerAudio = sentence.audio
            if (sentence.translation?.text?.isNotEmpty() == true) {
                exerciseJson.translation = Translation(answers = arrayListOf(sentence.translation?.text?:""))
            }
            type.title = context.getString(R.string.xktc)
            exerciseEntityModel.data = toJson2(exerciseJson)
            exerciseEntityModel.type = type
            return exerciseEntity
        } else {
            return null
        }
    }

    /**
     * Builds an xzt choice exercise for subjectEntity over options, with a type rotated through
     * the allowed set. It returns null with fewer than two options or when no type is left. The
     * answer is always index 0, where pickDistractorWords puts the subject's own word.
     */
    fun createChoiceExercise(
        context: Context,
        lesson: Lesson?,
        subjectWord: LessonEntity,
        subjectEntity: LessonEntity,
        options: ArrayList<LessonWordGrammarEntity>
    ): LessonEntity? {
        val typeD = arrayListOf<Int>().apply { addAll(defaultTypes) }
        if (options.size >= 2) {
            // Entity-level enabled_types replace the defaults; entries that are not integers are
            // ignored.
            val katex = subjectEntity.entity_data?.exercise_config?.enabled_types?.takeIf(
                String::isNotEmpty
            )?.split(",")
            if (!katex.isNullOrEmpty()) {
                typeD.clear()
                katex.forEach { entry ->
                    entry.toIntOrNull()?.let {
                        typeD.add(it)
                    }
                }
            }
            // Type 5 is allowed only with four options. Example: enabled "3,5" with three options
            // leaves [3], and if 3 was the previous type, nothing is left and the result is null.
            if ((options.size < 4) && typeD.contains(5)) {
                typeD.remove(5)
            }
            val level = subjectEntity.word_entity?.level
            // Words of a level other than 1 or 2 never get type 1.
            if (level != 1 && level != 2) {
                typeD.remove(1)
            }
            // The type used last time for this entity is excluded, so consecutive choice exercises
            // for a word differ.
            subjectEntity.preExerciseType?.let {
                typeD.remove(it)
            }
            if (typeD.isEmpty()) return null
            // Example: typeIndex 7 over [2, 3, 4] picks 7 % 3 = 1, which is type 3.
            val index = typeD[typeIndex % typeD.size]
            typeIndex += 1
            subjectEntity.preExerciseType = index
            val exerciseEntity = LessonEntity()
            exerciseEntity.entity_type = "exercise"
            exerciseEntity.coin = subjectWord.coin
            exerciseEntity.coinx = subjectWord.coinx
            exerciseEntity.id = if (subjectWord.id == 0) subjectWord.entity_id else subjectWord.id
            exerciseEntity.entity_id = subjectWord.entity_id
            exerciseEntity.knowl_id = subjectWord.knowl_id
            exerciseEntity.knowl_type = subjectWord.knowl_type
            val exerciseEntityModel = ExerciseModel(id = idCounter.toString())
            idCounter += 1
            exerciseEntity.exercise_entity = exerciseEntityModel
            val baseExType = BaseExrType()
            baseExType.config.items = "line"
            baseExType.config.repost = 1
            baseExType.config.answerAudio = true
            baseExType.template = "xzt"
            baseExType.config.aiChao = 1
            baseExType.config.showTranslation = ConfigTranslation()
            val exerciseJson = ExerciseJson(auto_generate_type = "word", auto_generate_id = subjectEntity.word_entity?.id)
            exerciseJson.answer = 0
            exerciseJson.answerAudio = subjectEntity.word_entity?.audio?.trim() ?: ""
            if (exerciseJson.translation == null) {
                exerciseJson.translation = Translation()
            }
            // Type 4 shows the translation and offers words; 1 plays the audio and offers words; 2
            // plays the audio and offers translations; 3 shows the word and offers translations; 5
            // shows the word and offers images. Types 1 to 4 record each item slot's counterpart
            // word under the exercise id.
            when (index) {
                1, 4 -> {
                    baseExType.config.showTranslation?.answers = 1
                    if (index == 4) {
                        baseExType.title = context.getString(R.string.zxt_type3)
                        exerciseJson.subject = subjectEntity.word_entity?.translation?.text?.trim() ?: ""
                        addExerciseWord(lesson,"${exerciseEntityModel.id}|subject:0",subjectEntity.word_entity?.text)
                    } else {
                        baseExType.title = context.getString(R.string.zxt_type4)
                        baseExType.setListening()
                        exerciseJson.audio = subjectEntity.word_entity?.audio?.trim() ?: ""
                        exerciseJson.audioText = subjectEntity.word_entity?.text?.trim() ?: ""
                        exerciseJson.audioPinyin = subjectEntity.word_entity?.pinyin?.trim() ?: ""
                        exerciseJson.translation?.audioText = subjectEntity.word_entity?.translation?.text
                    }
                    options.forEachIndexed { index2, item ->
                        val subItem = ExerciseItem(
                            text = item.text?.trim() ?: "",
                            pinyin = item.pinyin?.trim() ?: ""
                        )
                        exerciseJson.items.add(subItem)
                        addExerciseWord(lesson,"${exerciseEntityModel.id}|items[${index2}].text:0",item.translation?.text)
                    }
                }
                2 -> {
                    baseExType.config.showTranslation?.audioText = 1
                    baseExType.title = context.getString(R.string.zxt_type1)
                    baseExType.setListening()
                    exerciseJson.audio = subjectEntity.word_entity?.audio?.trim() ?: ""
                    exerciseJson.audioText = subjectEntity.word_entity?.text?.trim() ?: ""
                    exerciseJson.audioPinyin = subjectEntity.word_entity?.pinyin?.trim() ?: ""
                    exerciseJson.translation?.audioText = subjectEntity.word_entity?.translation?.text
                    addExerciseWord(lesson,"${exerciseEntityModel.id}|audioText:0",subjectEntity.word_entity?.translation?.text)
                    options.forEachIndexed { index2, subjectEntity2 ->
                        val item = ExerciseItem()
                        item.text = subjectEntity2.translation?.text?.trim() ?: ""
                        exerciseJson.items.add(item)
                        addExerciseWord(lesson,"${exerciseEntityModel.id}|items[${index2}].text:0",subjectEntity2.text)
                    }
                }
                3 -> {
                    baseExType.config.showTranslation?.subject = 1
                    baseExType.title = context.getString(R.string.zxt_type2)
                    exerciseJson.subject = subjectEntity.word_entity?.text?.trim() ?: ""
                    exerciseJson.subjectPinyin = subjectEntity.word_entity?.pinyin?.trim() ?: ""
                    addExerciseWord(lesson,"${exerciseEntityModel.id}|subject:0",subjectEntity.word_entity?.translation?.text)
                    options.forEachIndexed { index2, subjectEntity2 ->
                        val item = ExerciseItem()
                        item.text = subjectEntity2.translation?.text?.trim() ?: ""
                        exerciseJson.items.add(item)
                        addExerciseWord(lesson,"${exerciseEntityModel.id}|items[${index2}].text:0",subjectEntity2.text)
                    }
                }
                5 -> {
                    baseExType.title = context.getString(R.string.flashcard_title1)
                    baseExType.config.showTranslation?.subject = 1
                    exerciseJson.subject = subjectEntity.word_entity?.text?.trim() ?: ""
                    exerciseJson.subjectPinyin = subjectEntity.word_entity?.pinyin?.trim() ?: ""
                    baseExType.config.items = "image"
                    addExerciseWord(lesson,"${exerciseEntityModel.id}|subject:0",subjectEntity.word_entity?.translation?.text)
                    options.forEach { item ->
                        val item1 = ExerciseItem()
                        item1.image = item.image?.trim() ?: ""
                        exerciseJson.items.add(item1)
                    }
                }
                else -> return null
            }
            exerciseEntityModel.data = toJson2(exerciseJson)
            exerciseEntityModel.type = baseExType
            return exerciseEntity
        }
        return null
    }

    /**
     * Looks up the word recorded for position index of sentence sid. The entry "sid|text:index|k"
     * names k, the position in sentence_words.words. The trailing "|" in the prefix keeps index 1
     * from matching "text:12". Returns null when no entry matches, the entry does not split into
     * three parts, or k is out of range.
     */
    fun findSentenceWord(lesson: Lesson?, sid: String, index: Int): String? {
        return lesson?.sentence_words?.indexes?.find {
            it.startsWith("${sid}|text:${index}|")
        }?.split("|")?.let {
            if (it.size == 3) {
                it[2].toIntOrNull()?.let { k ->
                    val count = lesson.sentence_words?.words?.size ?: 0
                    if (count > k) {
                        lesson.sentence_words?.words?.get(k)
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }
    }
}
