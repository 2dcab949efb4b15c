/*
 * Generates exercise entities from a lesson's word, grammar and text entities. Each result is an
 * "exercise" LessonEntity whose ExerciseModel holds a BaseExrType config and a JSON payload. The
 * public builders first drop repeats through filterDuplicateExercises. They then send single words
 * to buildWordExercise or to the sentence builders, and groups of words to buildPdtExercises;
 * sentence exercises pass through buildSentenceExercise into buildPxtExercise. While building,
 * words shown in each exercise field are appended to the lesson's exercise_words with index
 * strings prefixed by the generated exercise id. The singleton's shared state persists across
 * calls until resetState or a builder clears part of it: used keys, used characters, recent
 * sentence types, rotating counters and the id counter.
 */
package com.cylazo.course.util

import android.content.Context
import com.google.gson.Gson
import ui.splitWords
import com.cylazo.R
import com.cylazo.ext.fromJson
import com.cylazo.ext.toJson
import com.cylazo.model.Answer
import com.cylazo.model.BaseExrType
import com.cylazo.model.CharacterWriting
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
import org.apache.commons.text.similarity.LevenshteinDistance
import java.util.Random

object DataUtil{

    /**
     * One Random instance behind getRandom, used for every nextInt/nextBoolean draw here; the list
     * shuffle() calls below do not draw from it.
     */
    private val random = Random()

    /**
     * Returns the word-count to group-sizes table, built by PdtGroupMapInitializer on the first
     * call through the lazy holder below.
     */
    private fun getPdtGroupMap():HashMap<Int,Array<Int>>{
        return pdtGroupMap.value
    }
    /**
     * Kotlin lazy runs the initializer at most once, on the first access to value, and caches the
     * map for the life of the process.
     */
    private val pdtGroupMap = lazy(PdtGroupMapInitializer)

    /**
     * Normalized answer strings already seen by filterDuplicateExercises. It keeps growing across
     * builder calls and is cleared only by resetState, so an exercise produced in an earlier call
     * counts as a duplicate in a later one.
     */
    private val usedKeys = arrayListOf<String>()
    /**
     * Similarity is 100 × (1 − edit distance / longer length), truncated and compared with 80. For
     * example "abcde" vs "abcdf" gives distance 1 over length 5, so 80, which counts as similar.
     * Two empty strings give 0/0 = NaN, which toInt turns into 0, so they are not similar.
     */
    private fun isSimilar(str1: String, str2: String): Boolean {
        val levenshteinDistance = LevenshteinDistance()
        val distance = levenshteinDistance.apply(str1, str2)
        val maxLength = str1.length.coerceAtLeast(str2.length)
        val similarity = (1.0 - distance.toDouble() / maxLength) * 100
        return similarity.toInt() >= 80
    }
    /**
     * Clears the duplicate-key memory and reshuffles defaultTypeOrder. usedCharacters,
     * recentSentenceTypes and the counters are not touched here.
     */
    fun resetState(){
        randomOffset = getRandom().nextInt(10)
        usedKeys.clear()
        // 重新打乱默认题型顺序
        defaultTypeOrder.shuffle()
    }
    /**
     * Builds a lesson's exercises in a fixed order: word exercises first, then grammar exercises,
     * then the text (kewen) entities. Lesson lists are deduplicated first, and that step also
     * records keys in usedKeys. Only "iq_sentence" and "exercise" kewen entities yield output;
     * other kewen types are dropped.
     */
    fun buildAllExercises(context: Context, lesson: Lesson): ArrayList<LessonEntity> {
        dedupeLessonEntities(lesson)
        val result = ArrayList<LessonEntity>()
        // Replaces typeOrder with a fresh shuffled 1..4. Until a builder does this, typeOrder is
        // the initial three-element list from getRandomTypeOrder.
        typeOrder = arrayListOf(1, 2, 3, 4)
        typeOrder.shuffle()
        // 处理单词实体
        handleWordEntities(context, true, false, lesson.word_entities, result, lesson, true)
        // 语法实体
        addGrammarExercises(context, lesson, result)
        lesson.kewen_entities?.forEach { entity ->
            when (entity.entity_type) {
                "iq_sentence" -> {
                    entity.iq_sentence_entity?.let { it ->
                        retryCount = 0
                        // nextInt(100) gives 0..99. Values 11..99 (89 of 100) pick levelMode 2,
                        // and 0..10 pick 3. buildPxtExercise has no branch for levelMode 3, so the
                        // prompt then gets neither audio nor subject.
                        val type = if (getRandom().nextInt(100) > 10) 2 else 3
                        buildSentenceExercise(context, entity, it, lesson, false, false, type, false)?.let {
                            result.add(it)
                        }
                    }
                }
                "exercise" -> result.add(entity)
            }
        }
        return result
    }

    /**
     * Like buildAllExercises, but only grammar entities are turned into exercises, and the result
     * order is shuffled at the end.
     */
    fun buildIqExercises(context: Context, lesson: Lesson): ArrayList<LessonEntity> {
        dedupeLessonEntities(lesson)
        val result = ArrayList<LessonEntity>()
        typeOrder = arrayListOf(1, 2, 3, 4)
        typeOrder.shuffle()
        addGrammarExercises(context, lesson, result)
        result.shuffle()
        return result
    }

    /**
     * Builds exercises for an explicit word list. The input is deduplicated, exercises are built,
     * and the output is deduplicated again. Both passes share usedKeys. On output only "pxt",
     * "lyt", "xctk" and "xktc" templates are keyed, so "xzt" and "pdt" results always survive the
     * second pass.
     */
    fun buildWordExercises(
        context: Context,
        excl31: Boolean,
        excl33: Boolean,
        wordList: ArrayList<LessonEntity>,
        lesson: Lesson?,
        canBuildSentence: Boolean = true
    ): ArrayList<LessonEntity> {
        return filterDuplicateExercises(wordList)?.let {
            val result = ArrayList<LessonEntity>()
            typeOrder = arrayListOf(1, 2, 3, 4)
            typeOrder.shuffle()
            handleWordEntities(context, excl31, excl33, it, result, lesson, canBuildSentence)
            // Drops generated sentence exercises whose answer keys were already recorded, either
            // earlier in this call or in earlier calls.
            val result2=filterDuplicateExercises(result)?:ArrayList()
            result2
        }?: arrayListOf()
    }

    /**
     * Looks up the lesson word entity whose entity_id, as a string, equals id. It attaches the
     * matching word and builds one choice exercise from defaultTypeOrder. It returns null when
     * either lookup fails, or when fewer than two choices can be gathered.
     */
    fun buildWordExerciseById(context: Context, id: String,lesson:Lesson?): LessonEntity? {
        val entityId = lesson?.word_entities?.firstOrNull { it.entity_id.toString() == id } ?: return null
        val wordEntity = lesson.words?.firstOrNull { it.id == entityId.entity_id } ?: return null
        entityId.word_entity = wordEntity
        // The same entity serves as both source and word. pickDistractorWords shuffles
        // lesson.words in place while picking choices.
        return buildWordExercise(context, lesson,entityId, entityId, pickDistractorWords(entityId,lesson.words), defaultTypeOrder)
    }

    /**
     * Builds exercises for a mixed list of entities, keeping input order. Word-backed entities
     * ("word" and "industry_word") are the pool that iq_writing, iq_words and iq_word entities
     * draw from by entity_id. Clearing usedCharacters and recentSentenceTypes here starts
     * character picking and sentence type history fresh for each call.
     */
    fun createExerciseEntities(
        context: Context,
        entities: List<LessonEntity>,
        lesson: Lesson?
    ): List<LessonEntity> {
        val industryWords = entities.filter { it.entity_type == "industry_word" }
        // Industry words carry their data in industry_word_entity. Copying it into word_entity
        // lets every later step read a single field.
        industryWords.forEach {
            it.word_entity = it.industry_word_entity
        }
        usedCharacters.clear()
        recentSentenceTypes.clear()
        val wordEntities = entities.filter { it.entity_type == "word" || it.entity_type == "industry_word" }
            .filter { it.word_entity != null }
        // typeOrder is shuffled but not reset here. It keeps whatever elements the last builder or
        // the initial value left in it.
        typeOrder.shuffle()
        val xktcEntities = entities.filter { entity ->
            entity.entity_type == "iq_sentence"
                    && !entity.iq_sentence_entity?.exercise_config?.xktc.isNullOrEmpty()
        }
        // Sentences with an xktc config are tested for xktc building only when at most two of them
        // are in the list. With three, enableXktc is false for every sentence.
        val enableXktc = xktcEntities.size <= 2
        val result = ArrayList<LessonEntity>()
        entities.forEach { entity ->
            when (entity.entity_type) {
                "iq_writing" -> {
                    // Only runs when a word from entity_ids has a character that can be picked;
                    // otherwise this entity adds nothing.
                    pickCharacterWritingEntity(entity, wordEntities, lesson?.character_writing) { pickedEntity, character ->
                        buildCharacterExercise(context, entity, pickedEntity, character)?.let {
                            result.add(it)
                        }
                    }
                }
                "iq_words" -> {
                    // cj = true. pickEntitiesByIds returns the linked words in id order with
                    // near-duplicates removed, and fewer than two words yield no pdt exercise.
                    val pdt = buildPdtExercises(context, entity, pickEntitiesByIds(entity, wordEntities), true)
                    result.addAll(pdt)
                }
                "iq_sentence" -> {
                    entity.iq_sentence_entity?.let { sentence ->
                        retryCount = 0
                        // checkRecentRepeat is true and levelMode is 0. In buildPxtExercise,
                        // levelMode 0 lets the randomly picked enabled type 9 or 8 decide between
                        // an audio prompt and a translation prompt.
                        buildSentenceExercise(context, entity, sentence, lesson, enableXktc, true, 0, false)?.let {
                            result.add(it)
                        }
                    }
                }
                "iq_word" -> {
                    // Needs a word-backed entity with the same entity_id; if none exists, this
                    // iq_word entity yields nothing. Distractors come from the same pool.
                    val picked = wordEntities.firstOrNull { it.entity_id == entity.entity_id }
                    if (picked != null) {
                        buildWordExercise(context, lesson, entity, picked, pickDistractorWordsFromEntities(picked, wordEntities), defaultTypeOrder)?.let {
                            result.add(it)
                        }
                    }
                }
                else -> {
                    // Any other entity type, including ready-made exercises, is passed through
                    // unchanged.
                    result.add(entity)
                }
            }
        }
        return result
    }

    /**
     * Appends another lesson's sentence words to this lesson and rebases their index strings. Each
     * kept index gets a third field equal to its position in the incoming index list plus the
     * existing word count, so incoming index i is taken to point at incoming word i. For example,
     * with 3 existing words, ["7|text:0|0","7|text:1|1"] becomes "7|text:0|3" and "7|text:1|4".
     * Index strings without exactly three fields are dropped.
     */
    fun mergeSentenceWords(lesson: Lesson?, sentenceWords: Lesson?) {
        if (sentenceWords?.sentence_words == null) return
        if (lesson != null && lesson.sentence_words == null) {
            lesson.sentence_words = LessonWords()
        }
        // The existing word count must be read before the addAll below, or the offsets would
        // include the new words.
        val baseSize = lesson?.sentence_words?.words?.size ?: 0
        val words = sentenceWords.sentence_words?.words
        if (!words.isNullOrEmpty()) {
            lesson?.sentence_words?.words?.addAll(words)
        }
        sentenceWords.sentence_words?.indexes?.forEachIndexed { index, indexItem ->
            val parts = indexItem.split("|")
            if (parts.size == 3) {
                val newItem = "${parts[0]}|${parts[1]}|${index + baseSize}"
                lesson?.sentence_words?.indexes?.add(newItem)
            }
        }
    }

    /**
     * Records a word together with an index string "indexStr|position", where position is the list
     * size before the add, so it points at the word added on the next line. For example,
     * "1000005|subject:0" with 7 stored words becomes "1000005|subject:0|7". levelMode 1 writes to
     * exercise_words and 2 to sentence_words; other modes, null text and empty text store nothing.
     */
    fun addWordWithIndex(lesson: Lesson?,indexStr: String, text: String?, levelMode: Int = 1) {
        val word = text ?: return
        if (word.isEmpty()) return
        when (levelMode) {
            1 -> {
                if (lesson != null && lesson.exercise_words == null) {
                    lesson.exercise_words = LessonWords()
                }
                val wordsSize = lesson?.exercise_words?.words?.size ?: 0
                lesson?.exercise_words?.indexes?.add("$indexStr|$wordsSize")
                lesson?.exercise_words?.words?.add(word)
            }
            2 -> {
                if (lesson != null && lesson.sentence_words == null) {
                    lesson.sentence_words = LessonWords()
                }
                val wordsSize = lesson?.sentence_words?.words?.size ?: 0
                lesson?.sentence_words?.indexes?.add("$indexStr|$wordsSize")
                lesson?.sentence_words?.words?.add(word)
            }
        }
    }

    /**
     * True when any existing item has a similar translation (see isSimilarText), the same trimmed
     * non-empty pinyin, or shares any single character of text with m. So "ab" and "bc" collide on
     * "b". A null list yields false.
     */
    fun containsSimilarItem(m: ExerciseItem, list: ArrayList<ExerciseItem>?): Boolean {
        return list?.any { item ->
            val translation = m.translation?.trim()
            if (!translation.isNullOrEmpty() && isSimilarText(item.translation?.trim(), translation)) {
                return@any true
            }
            val pinyin = m.pinyin.trim()
            if (pinyin.isNotEmpty() && item.pinyin.trim() == pinyin) {
                return@any true
            }
            if (m.text.trim().isNotEmpty() && containsAnyChar(m.text, item.text)) {
                return@any true
            }
            false
        } ?: false
    }

    /**
     * Same test as containsSimilarItem, except text must match exactly after trimming instead of
     * sharing a character. Each check is skipped when m's field is null or blank.
     */
    fun containsSimilarPdtItem(m: ExercisePDTModelItem, list: ArrayList<ExercisePDTModelItem>?): Boolean {
        return list?.any { item ->
            val translation = m.translation?.trim()
            if (!translation.isNullOrEmpty() && isSimilarText(item.translation?.trim(), translation)) {
                return@any true
            }
            val pinyin = m.pinyin?.trim()
            if (!pinyin.isNullOrEmpty() && item.pinyin?.trim() == pinyin) {
                return@any true
            }
            val text = m.text?.trim()
            if (!text.isNullOrEmpty() && item.text?.trim() == text) {
                return@any true
            }
            false
        } ?: false
    }

    /**
     * First splits both strings on commas and reports a match when any trimmed part of a equals a
     * trimmed part of b, so "run, jog" and "sprint,jog" match on "jog". Otherwise it falls back to
     * the 80% Levenshtein test on toString(). A null side becomes the text "null", so two null
     * meanings compare equal and count as similar.
     */
    fun isSimilarText(a: String?, b: String?): Boolean {
        val aParts = a?.split(",")
        val bParts = b?.split(",")?.map { it.trim() }
        if (aParts?.any { part -> bParts?.contains(part.trim()) == true } == true) {
            return true
        }
        return isSimilar(a.toString(), b.toString())
    }

    /**
     * True if any character of source appears anywhere in target. An empty source is never a
     * match.
     */
    private fun containsAnyChar(source: String, target: String): Boolean {
        return source.any { ch -> target.contains(ch) }
    }

    private val punctuationRegex = Regex("[\\p{P}\\p{S}]")

    /**
     * Attaches each entity's word from lesson.words and sorts by mastery ascending, with null
     * mastery first. It then turns each entity into one exercise. When either exclusion flag is
     * set, mastery below 60 (or excl33) gives a choice exercise and the rest a levelMode 2
     * sentence exercise; with neither flag, every word gets the sentence exercise. Every third
     * processed entity also triggers a pdt exercise over the last three. For example, 7 words give
     * pdt sets after words 3 and 6, and word 7 gets none.
     */
    private fun handleWordEntities(context: Context,excl31:Boolean,excl33:Boolean,list: ArrayList<LessonEntity>?,results: ArrayList<LessonEntity>,lesson: Lesson?,canBuildSentence: Boolean){
        val buildEntities=ArrayList<LessonEntity>()
        list?.forEach {
            lesson?.words?.firstOrNull { wordItem-> wordItem.id == it.entity_id }?.let { wordEntity->
                it.word_entity = wordEntity
            }
        }
        // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. Sorting a null
        // or one-item list is skipped.
        if (list?.size?:0>1){
            list?.sortWith(compareBy<LessonEntity> { it.word_entity?.mastery })
        }
        list?.forEach {
            buildEntities.add(it)
            // A word without mastery is treated as 0, so it takes the lowest-mastery path.
            val entityConfig = it.word_entity?.mastery ?: 0
            when {
                (excl31 || excl33) -> {
                    if (entityConfig < 60|| excl33) handleWordEntity(context, it,lesson){ entity ->
                        results.add(entity)
                    } else if (entityConfig in 60 until 90) {
                        handleWordEntityAtLevel(context, 2, it,lesson) { entity ->
                            results.add(entity)
                        }
                    } else if (entityConfig >= 90) {
                        handleWordEntityAtLevel(context, 2, it,lesson) { entity ->
                            results.add(entity)
                        }
                    }
                }
                else -> handleWordEntityAtLevel(context,2,it,lesson){ entity ->
                    results.add(entity)
                }
            }
            // The current entity serves as the pdt owner, and its id and entity_id are copied onto
            // the resulting exercises. Near-duplicates among the three are removed first, and
            // buildPdtExercises needs at least two survivors.
            if (canBuildSentence&&buildEntities.size>=3){
                results.addAll(buildPdtExercises(context,it, dedupeByWord(buildEntities),false))
                buildEntities.clear()
            }
        }
    }

    /**
     * Keeps the first of any entities that share trimmed text, share trimmed pinyin, or have
     * similar meanings per isSimilarText. Because null equals null, two entities both lacking
     * pinyin count as duplicates.
     */
    private fun dedupeByWord(entities: ArrayList<LessonEntity>): ArrayList<LessonEntity> {
        val result = ArrayList<LessonEntity>()
        entities.forEach { entity ->
            val isDuplicate = result.any { added ->
                val addedText = added.word_entity?.text?.trim()
                val entryText = entity.word_entity?.text?.trim()
                val addedPinyin = added.word_entity?.pinyin?.trim()
                val entryPinyin = entity.word_entity?.pinyin?.trim()
                val addedMeaning = added.word_entity?.translation?.text?.trim()
                val entryMeaning = entity.word_entity?.translation?.text?.trim()

                addedText == entryText
                        || addedPinyin == entryPinyin
                        || isSimilarText(addedMeaning, entryMeaning)
            }
            if (!isDuplicate) {
                result.add(entity)
            }
        }
        return result
    }

    /**
     * Keeps each entry unless one of its answer keys is already in usedKeys. Keys are built per
     * template with spaces removed. "lyt" uses the subject. "pxt" concatenates item texts in each
     * answer's index order. "xctk" fills each "__" part of the subject with the answered item
     * text. "xktc" fills blanks whose answer value is 0 with items[0]. A key is recorded even when
     * the entry is rejected. Entry types other than "exercise" and "iq_sentence" are always kept.
     */
    private fun filterDuplicateExercises(uncheckedList: ArrayList<LessonEntity>?): ArrayList<LessonEntity> {
        val uniqueList = ArrayList<LessonEntity>()
        if (uncheckedList.isNullOrEmpty()) return uniqueList
        uncheckedList.forEach { entry ->
            try {
                var foundDuplicate = false
                if (entry.entity_type == "exercise") {
                    val exercise = entry.exercise_entity
                    val exerciseContent = exercise?.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()
                    when (exercise?.type?.template) {
                        "lyt" -> {
                            val key = exerciseContent.subject.orEmpty().replace(" ", "")
                            if (usedKeys.contains(key)) {
                                foundDuplicate = true
                            } else {
                                usedKeys.add(key)
                            }
                        }
                        "pxt" -> {
                            // Example: items ["A","B C"] and answer [1,0] fold to "B CA", giving
                            // the key "BCA". Each answer ordering is checked and recorded
                            // separately.
                            exerciseContent.answers?.forEach { answer ->
                                val key = answer.answer.fold("") { acc, idx ->
                                    acc + (exerciseContent.items[idx].text)
                                }.replace(" ", "")
                                if (usedKeys.contains(key)) {
                                    foundDuplicate = true
                                } else {
                                    usedKeys.add(key)
                                }
                            }
                        }
                        "xctk" -> {
                            exerciseContent.answers?.forEach { answer ->
                                val targets = exerciseContent.subject?.splitWords()
                                var idx = 0
                                // idx advances once per blank, so the answer list must have at
                                // least as many indexes as the subject has "__" parts. Otherwise
                                // the lookup throws and the catch below drops the entry.
                                val key = (targets?.fold("") { acc, part ->
                                    if (part.contains("__")) acc + exerciseContent.items[answer.answer[idx++]].text else acc + part
                                } ?: "").replace(" ", "")
                                if (usedKeys.contains(key)) {
                                    foundDuplicate = true
                                } else {
                                    usedKeys.add(key)
                                }
                            }
                        }
                        "xktc" -> {
                            // The stored answer is serialized with toString and parsed by Gson as
                            // an int array. Blanks whose value is not 0 add nothing to the key.
                            val answers = Gson().fromJson(exerciseContent.answer.toString(),IntArray::class.java)
                            val targets = exerciseContent.subject?.splitWords()
                            var idx = 0
                            val key = (targets?.fold("") { acc, part ->
                                if (part.contains("__")) {
                                    val value = answers[idx++]
                                    if (value == 0) {
                                        acc + exerciseContent.items[0].text
                                    } else {
                                        acc
                                    }
                                } else {
                                    acc + part
                                }
                            } ?: "").replace(" ", "")
                            if (usedKeys.contains(key)) {
                                foundDuplicate = true
                            } else {
                                usedKeys.add(key)
                            }
                        }
                        else -> {}
                    }
                } else if (entry.entity_type == "iq_sentence") {
                    entry.iq_sentence_entity?.let { sentence ->
                        val keyParts = ArrayList<String>()
                        // Each exercise variant of the sentence is normalized by stripping spaces,
                        // underscores and brackets, so that blank-marked and plain forms of the
                        // same sentence produce the same key.
                        val xktc = sentence.exercise_config?.xktc?.replace(" ", "")?.replace("_", "")?.replace("[", "")?.replace("]", "")
                        val xctk = sentence.exercise_config?.xctk_4x1?.replace(" ", "")?.replace("_", "")?.replace("[", "")?.replace("]", "")
                        val xctk45 = sentence.exercise_config?.xctk_4x2?.replace(" ", "")?.replace("_", "")?.replace("[", "")?.replace("]", "")
                        val rawText = sentence.text?.replace(" ", "")

                        if (!xktc.isNullOrEmpty() && !keyParts.contains(xktc)) keyParts.add(xktc)
                        if (!xctk.isNullOrEmpty() && !keyParts.contains(xctk)) keyParts.add(xctk)
                        if (!xctk45.isNullOrEmpty() && !keyParts.contains(xctk45)) keyParts.add(xctk45)
                        if (!rawText.isNullOrEmpty() && !keyParts.contains(rawText)) keyParts.add(rawText)
                        // Each pxt arrangement contributes its chunks joined without the "|"
                        // separators.
                        sentence.exercise_config?.pxt?.forEach { item ->
                            val joined = item.replace(" ", "").replace("|", "")
                            if (joined.isNotEmpty() && !keyParts.contains(joined)) {
                                keyParts.add(joined)
                            }
                        }
                        // One seen key marks the sentence as a duplicate, but unseen keys from the
                        // same sentence are still recorded.
                        keyParts.forEach { candidate ->
                            if (usedKeys.contains(candidate)) {
                                foundDuplicate = true
                            } else {
                                usedKeys.add(candidate)
                            }
                        }
                    }
                }
                if (!foundDuplicate) {
                    uniqueList.add(entry)
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
        return uniqueList
    }

    /**
     * Deduplicates words, then grammar, then kewen. Because usedKeys is shared, a later list loses
     * entries that repeat earlier ones. A list is replaced only when something survives; if every
     * entry is filtered out, the original list is kept.
     */
    private fun dedupeLessonEntities(lesson: Lesson) {
        val uniqueWords = filterDuplicateExercises(lesson.word_entities)
        val uniqueGrammar = filterDuplicateExercises(lesson.grammar_entities)
        val uniqueKewen = filterDuplicateExercises(lesson.kewen_entities)
        if (uniqueWords.isNotEmpty()) lesson.word_entities = uniqueWords
        if (uniqueGrammar.isNotEmpty()) lesson.grammar_entities = uniqueGrammar
        if (uniqueKewen.isNotEmpty()) lesson.kewen_entities = uniqueKewen
    }

    /**
     * Builds one choice exercise for the word, using distractors drawn from lesson.words, and
     * hands it to onItemReady if it could be built.
     */
    private fun handleWordEntity(context: Context, entity: LessonEntity,lesson: Lesson?, onItemReady: (LessonEntity) -> Unit) {
        buildWordExercise(context,lesson, entity, entity, pickDistractorWords(entity,lesson?.words), defaultTypeOrder)?.let { item ->
            onItemReady(item)
        }
    }

    /**
     * Picks a random example sentence of the word and builds a sentence exercise at the given
     * levelMode. The entity's knowl_id and knowl_type are overwritten from that sentence, falling
     * back to the entity id and "word". Nothing is produced when the word or its sentences are
     * missing.
     */
    private fun handleWordEntityAtLevel(
        context: Context,
        level: Int,
        entity: LessonEntity,
        lesson: Lesson?,
        onItemReady: (LessonEntity) -> Unit
    ) {
        val wordEntity = entity.word_entity ?: return
        val sentences = wordEntity.sentences
        if (sentences.isNullOrEmpty()) return
        val selectedSentence = sentences[getRandom().nextInt(sentences.size)]
        retryCount = 0
        entity.knowl_id = selectedSentence.knowl_id ?: entity.id.toString()
        entity.knowl_type = selectedSentence.knowl_type ?: "word"
        // excludeXktc is true for every level other than 1 and 2, including a null level.
        val excludeXktc = entity.word_entity?.level != 1 && entity.word_entity?.level != 2
        buildSentenceExercise(context, entity, selectedSentence,lesson,false, false, level, excludeXktc)?.let {
            onItemReady(it)
        }
    }

    /**
     * Builds a "writing" exercise for one chosen character. wordEntity supplies ids, knowl and
     * coin fields; character supplies the word's text, pinyin, audio and translation; answer is
     * the single chosen character. It returns null when the word has no characters list.
     */
    private fun buildCharacterExercise(context: Context, wordEntity: LessonEntity, character: LessonEntity, answer: String): LessonEntity? {
        val word = character.word_entity
        val characters = word?.characters
        if (word == null || characters.isNullOrEmpty()) return null
        val result = LessonEntity()
        result.entity_type = "exercise"
        // An id of 0 is treated as unset, and entity_id is used in its place. Every builder below
        // repeats this rule.
        result.id = if (wordEntity.id == 0) wordEntity.entity_id else wordEntity.id
        result.entity_id = wordEntity.entity_id
        result.knowl_id = wordEntity.knowl_id
        result.knowl_type = wordEntity.knowl_type
        result.coin = wordEntity.coin
        result.coinx = wordEntity.coinx
        // Ids start at 1000000 and only increase for the life of the process. They also prefix
        // every index string written for this exercise.
        val exerciseModel = ExerciseModel(exerciseIdCounter++.toString())
        result.exercise_entity = exerciseModel
        val baseType = BaseExrType()
        baseType.title = context.getString(R.string.trans_to)
        baseType.config.repost = 1
        baseType.config.answerAudio = true
        baseType.template = "writing"
        val exerciseJson = ExerciseJson()
        exerciseJson.answer = answer
        exerciseJson.answerAudio = word.audio?.trim() ?: ""
        exerciseJson.subject = word.text?.trim() ?: ""
        exerciseJson.subjectPinyin = word.pinyin?.trim() ?: ""
        exerciseJson.classifyLabel = word.classifyLabel?.trim() ?: ""
        exerciseJson.characters = word.characters
        exerciseJson.translation = word.translation
        exerciseModel.data = exerciseJson.toJson()
        exerciseModel.type = baseType
        return result
    }

    /**
     * Characters already chosen by pickCharacterWritingEntity. They are cleared at the start of
     * each createExerciseEntities call, so one call never repeats a character.
     */
    private val usedCharacters = arrayListOf<String>()
    /**
     * Gathers the word entities listed in entity_ids and shuffles them. The first unused character
     * found becomes the fallback. A character with a CharacterWriting record and a lower
     * practise_count replaces it, as long as it is unused. Non-numeric counts read as 0, and
     * negative counts are ignored. For example, unused characters with counts 3 and 1 pick the one
     * with 1, and ties keep the earlier one.
     */
    private fun pickCharacterWritingEntity(entity: LessonEntity, wordEntities: List<LessonEntity>, characters: ArrayList<CharacterWriting>?, onPicked: (entity: LessonEntity, character: String) -> Unit) {
        val linked = arrayListOf<LessonEntity>()
        entity.entity_data?.entity_ids?.split(",")?.forEach { id ->
            wordEntities.firstOrNull { it.entity_id.toString() == id }?.let { picked ->
                linked.add(picked)
            }
        }
        if (linked.isEmpty()) return
        linked.shuffle()
        var bestCharacter: String? = null
        var bestCount = Int.MAX_VALUE
        var bestEntity: LessonEntity? = null
        linked.forEach {
            val raw = it.word_entity?.text ?: return@forEach
            raw.forEach { ch ->
                if (bestEntity == null && usedCharacters.none { exists->exists==ch.toString() }) {
                    bestCharacter = ch.toString()
                    bestEntity = it
                }
                val writing = characters?.firstOrNull { check -> check.text?.trim() == ch.toString() }
                if (writing != null) {
                    val count = writing.practise_count?.toIntOrNull() ?: 0
                    if (count in 0..<bestCount) {
                        if (usedCharacters.none { exists->exists==ch.toString() }) {
                            bestCount = count
                            bestCharacter = ch.toString()
                            bestEntity = it
                        }
                    }
                }
            }
        }
        val select = bestEntity
        val character = bestCharacter
        if (select != null && !character.isNullOrEmpty()) {
            // Records the pick so later iq_writing entities in the same call choose a different
            // character.
            usedCharacters.add(character)
            onPicked(select, character)
        }
    }

    /**
     * Creates the exercise shell shared by the pdt builders: ids, coins, template, title and the
     * next exercise id. The payload is filled in by the caller.
     */
    private fun createPdtExercise(context: Context, wordItem: LessonEntity, template: String, typeTextRes: Int): LessonEntity {
        val result = LessonEntity()
        result.entity_type = "exercise"
        result.id = if (wordItem.id == 0) wordItem.entity_id else wordItem.id
        result.coin = wordItem.coin
        result.coinx = wordItem.coinx
        result.entity_id = wordItem.entity_id
        val baseType = BaseExrType()
        baseType.config.repost = 1
        baseType.template = template
        baseType.config.aiChao = 1
        baseType.title = context.getString(typeTextRes)
        val exerciseModel = ExerciseModel(exerciseIdCounter++.toString())
        result.exercise_entity = exerciseModel
        exerciseModel.type = baseType
        return result
    }

    /**
     * Builds matching exercises from a word group. It needs at least two words and puts
     * two-character words first. It splits the words into consecutive groups and gives each group
     * a type code, alternating through the shuffled types list. Each group with more than one word
     * becomes one exercise of aligned left/right pairs for the same word, and only exercises with
     * at least two pairs are kept. For example, 3 words form one group of 3 with type types[0].
     */
    private fun buildPdtExercises(context: Context, wordItem: LessonEntity, wordList: List<LessonEntity>, cj:Boolean): ArrayList<LessonEntity> {
        val exercises = arrayListOf<LessonEntity>()
        if (wordList.size < 2) return exercises
        val typeList = arrayListOf<PDTTypeModel>()
        val types = arrayListOf("A", "B")
            types.shuffle()
        if (!cj){
            types.shuffle()
        }
        // 两字词排在前面
        val sortedWords = arrayListOf<LessonEntity>()
        sortedWords.addAll(wordList.filter { it.word_entity?.text?.trim()?.length == 2 }.shuffled())
        sortedWords.addAll(wordList.filter { it.word_entity?.text?.trim()?.length != 2 }.shuffled())
        
        // Splits the sorted words into groups. Under four words they form one group. Otherwise
        // sizes come from pdtGroupMap keyed by word count, falling back to the entry for 15.
        val groupArr = if (sortedWords.size < 4) arrayOf(sortedWords.size) else (getPdtGroupMap()[sortedWords.size] ?: getPdtGroupMap()[15])
        groupArr?.let {
            var offset = 0
            it.forEachIndexed { index, count ->
                val typeItem = types[index % types.size]
                // Groups are consecutive slices of sortedWords, so the two-character words fill
                // the first groups.
                typeList.add(PDTTypeModel(typeItem, sortedWords.subList(offset, offset + count)))
                offset += count
            }
        }
        typeList.shuffle()
        typeList.forEach { part ->
            if (part.list.size > 1) {
                when (part.type) {
                    "A" -> {
                        val entity = createPdtExercise(context, wordItem, "pdt", R.string.select_with_sound_or_read_wrods)
                        val pdtModel = ExercisePDTModel(arrayListOf(), arrayListOf())
                        part.list.forEach {
                            val itemA = ExercisePDTModelItem(text = it.word_entity?.text, pinyin = it.word_entity?.pinyin, translation = it.word_entity?.translation?.text, wordId = it.word_entity?.id, type = 8)
                            val itemB = ExercisePDTModelItem(text = it.word_entity?.text, pinyin = it.word_entity?.pinyin, translation = it.word_entity?.translation?.text, wordId = it.word_entity?.id, type = 4)
                            // A pair is added only if neither side resembles an item already on
                            // its side. This keeps left and right lists the same length, with
                            // index i on both sides naming the same word.
                            if (!containsSimilarPdtItem(itemA, pdtModel.leftItems)
                                && !containsSimilarPdtItem(itemB, pdtModel.rightItems)
                            ) {
                                pdtModel.leftItems?.add(itemA)
                                pdtModel.rightItems?.add(itemB)
                            }
                        }
                        if ((pdtModel.leftItems?.size ?: 0) > 1) {
                            entity.exercise_entity?.data = pdtModel.toJson()
                            // Overwrites the shell's ids with wordItem's values as they are,
                            // replacing the zero-id fallback applied in createPdtExercise.
                            entity.id = wordItem.id
                            entity.entity_id = wordItem.entity_id
                            exercises.add(entity)
                        }
                    }
                    "B" -> {
                        val entity = createPdtExercise(context, wordItem, "pdt", R.string.select_with_sound_or_read_wrods)
                        val pdtModel = ExercisePDTModel(arrayListOf(), arrayListOf())
                        part.list.forEach {
                            // Same pairing as type A, but the left item carries the word's audio,
                            // and the type codes are 7 on the left and 8 on the right.
                            val itema = ExercisePDTModelItem(audio = it.word_entity?.audio, text = it.word_entity?.text, pinyin = it.word_entity?.pinyin, translation = it.word_entity?.translation?.text, wordId = it.word_entity?.id, type = 7)
                            val itemb = ExercisePDTModelItem(text = it.word_entity?.text, pinyin = it.word_entity?.pinyin, translation = it.word_entity?.translation?.text, wordId = it.word_entity?.id, type = 8)
                            if (!containsSimilarPdtItem(itema, pdtModel.leftItems)
                                && !containsSimilarPdtItem(itemb, pdtModel.rightItems)
                            ) {
                                pdtModel.leftItems?.add(itema)
                                pdtModel.rightItems?.add(itemb)
                            }
                        }
                        if ((pdtModel.leftItems?.size ?: 0) > 1) {
                            entity.exercise_entity?.data = pdtModel.toJson()
                            entity.id = wordItem.id
                            entity.entity_id = wordItem.entity_id
                            exercises.add(entity)
                        }
                    }
                    "C" -> {
                        // Builds a pdtzc exercise from the group's two-character words only. Each
                        // kept word is both an item and an answer entry.
                        val entity = createPdtExercise(context, wordItem, "pdtzc", R.string.arrange_words_in_order_for_sentence)
                        val content = ExerciseJson()
                        content.answers= arrayListOf()
                        part.list.forEach {
                            if (it.word_entity?.text?.trim()?.length == 2) {
                                val exerciseItem = ExerciseItem()
                                exerciseItem.text = it.word_entity?.text?.trim() ?: ""
                                exerciseItem.translation = it.word_entity?.translation?.text?.trim() ?: ""
                                exerciseItem.wordId = it.word_entity?.id
                                if (!containsSimilarItem(exerciseItem, content.items)) {
                                    content.items.add(exerciseItem)
                                    content.answers.add(Answer(text = exerciseItem.text))
                                }
                            }
                        }
                        if (content.items.size > 1) {
                            entity.exercise_entity?.data = content.toJson()
                            entity.id = wordItem.id
                            entity.entity_id = wordItem.entity_id
                            exercises.add(entity)
                        }
                    }
                    "D" -> {
                        val entity = createPdtExercise(context, wordItem, "pdt", R.string.select_with_sound_or_read_wrods)
                        val pdtModel = ExercisePDTModel(arrayListOf(), arrayListOf())
                        part.list.forEach {
                            val itemA = ExercisePDTModelItem(text = it.word_entity?.text, pinyin = it.word_entity?.pinyin, translation = it.word_entity?.translation?.text, wordId = it.word_entity?.id, type = 4)
                            // Pairs the text item (type 4) with an item carrying the word's image
                            // (type 6).
                            val itemB = ExercisePDTModelItem(image = it.word_entity?.image, text = it.word_entity?.text, pinyin = it.word_entity?.pinyin, translation = it.word_entity?.translation?.text, wordId = it.word_entity?.id, type = 6)
                            if (!containsSimilarPdtItem(itemA, pdtModel.leftItems)
                                && !containsSimilarPdtItem(itemB, pdtModel.rightItems)
                            ) {
                                pdtModel.leftItems?.add(itemA)
                                pdtModel.rightItems?.add(itemB)
                            }
                        }
                        if ((pdtModel.leftItems?.size ?: 0) > 1) {
                            entity.exercise_entity?.data = pdtModel.toJson()
                            entity.id = wordItem.id
                            entity.entity_id = wordItem.entity_id
                            exercises.add(entity)
                        }
                    }
                }
            }
        }

        return exercises
    }

    /**
     * Builds an xktc exercise from the sentence's xktc config. It requires that config and "10"
     * among the enabled types, with the entity's own list taking precedence over the sentence's. A
     * "[...]" span becomes one "__" blank with answer 0, and its words become the single answer
     * item. Each word marked with "_" adds answer -1, plus a blank before or after its remaining
     * text. Example: parts ["A","[B","C]","D_"] give subject "A __ D __", answer [0,-1] and item
     * text "B C".
     */
    private fun buildXktcExercise(context: Context, lesson: Lesson?, wordItem: LessonEntity, sentence: LessonSentence): LessonEntity? {
        if (sentence.exercise_config?.xktc.isNullOrEmpty()) return null
        val enabledTypes = wordItem.entity_data?.exercise_config?.enabled_types
            .takeUnless { it.isNullOrEmpty() } ?: sentence.exercise_config?.enabled_types
        if (enabledTypes?.split(",")?.contains("10") != true) return null
        val result = LessonEntity()
        result.entity_type = "exercise"
        result.id = if (wordItem.id == 0) wordItem.entity_id else wordItem.id
        result.entity_id = wordItem.entity_id
        result.knowl_id = wordItem.knowl_id
        result.knowl_type = wordItem.knowl_type
        result.coin = wordItem.coin
        result.coinx = wordItem.coinx
        val exerciseModel = ExerciseModel(exerciseIdCounter++.toString())
        result.exercise_entity = exerciseModel
        val baseType = BaseExrType()
        baseType.config.itemsPinyin = true
        baseType.config.repost = 1
        baseType.config.answerAudio = true
        baseType.config.showTranslation = ConfigTranslation(1)
        baseType.template = "xktc"
        baseType.config.aiChao = 2
        val itemList = arrayListOf<ExerciseItem>()
        val answer = arrayListOf<Int>()
        var displayText = ""
        var pinyinText = ""
        var answerText = ""
        var answerPinyin = ""
        // Pinyin is taken by part position, so it stays aligned only while the xktc parts line up
        // one-to-one with the sentence's pinyin words.
        val rawPinyin = sentence.pinyin?.splitWords()
        // sentenceWordIndex counts sentence words, for the findSentenceWord lookups. decIndex
        // counts displayed tokens, including blanks, for the subject index keys.
        var sentenceWordIndex = 0
        var skipBlank = false
        var decIndex = 0
        var answerWordIndex = 0
        sentence.exercise_config?.xktc?.splitWords()?.forEachIndexed { index, part ->
            if (part.startsWith("[") && !skipBlank) {
                displayText += "__ "
                pinyinText += "__ "
                answer.add(0)
                skipBlank = true
            } else if (part.contains("_")) {
                answer.add(-1)
                if (part.startsWith("_")) {
                    displayText += "__ "
                    pinyinText += "__ "
                    decIndex += 1
                }
                part.replace("_", "").let {
                    if (it.isNotEmpty()) {
                        displayText += "$it "
                        if (index < (rawPinyin?.size ?: 0)) pinyinText += "${rawPinyin?.get(index)} "
                        findSentenceWord(lesson, sentence.sid.toString(), sentenceWordIndex)?.let { word ->
                            addWordWithIndex(lesson,"${exerciseModel.id}|subject:$decIndex", word, 1)
                        }
                        decIndex += 1
                        sentenceWordIndex += 1
                    }
                }
                if (!part.startsWith("_")) {
                    displayText += "__ "
                    pinyinText += "__ "
                    decIndex += 1
                }
            } else if (!skipBlank) {
                displayText += "$part "
                if (index < (rawPinyin?.size ?: 0)) pinyinText += "${rawPinyin?.get(index)} "
                findSentenceWord(lesson, sentence.sid.toString(), sentenceWordIndex)?.let { word ->
                    addWordWithIndex(lesson,"${exerciseModel.id}|subject:$decIndex", word, 1)
                }
                decIndex += 1
                sentenceWordIndex += 1
            }

            // While inside a span, the words are collected into the answer item, and their words
            // are indexed as items[0].text, numbered by answerWordIndex.
            if (skipBlank) {
                val cleaned = part.replace("[", "").replace("]", "")
                answerText += "$cleaned "
                if (index < (rawPinyin?.size ?: 0)) answerPinyin += "${rawPinyin?.get(index)} "
                findSentenceWord(lesson, sentence.sid.toString(), sentenceWordIndex)?.let { word ->
                    addWordWithIndex(lesson,"${exerciseModel.id}|items[0].text:$answerWordIndex", word, 1)
                    answerWordIndex += 1
                }
                if (part.startsWith("[")) decIndex += 1
                sentenceWordIndex += 1
            }
            if (part.endsWith("]")) {
                skipBlank = false
            }
        }
        val answerItem = ExerciseItem()
        answerItem.text = answerText.trim()
        answerItem.pinyin = answerPinyin.trim()
        itemList.add(answerItem)
        val exerciseJson = ExerciseJson()
        exerciseJson.answer = answer
        exerciseJson.items = itemList
        exerciseJson.subject = displayText.trim()
        exerciseJson.subjectPinyin = pinyinText.trim()
        exerciseJson.answerAudio = sentence.audio
        if (!sentence.translation?.text.isNullOrEmpty()) {
            exerciseJson.translation = Translation(answers = arrayListOf(sentence.translation?.text ?: ""))
        }
        baseType.title = context.getString(R.string.recreate_sentence)
        exerciseModel.data = exerciseJson.toJson()
        exerciseModel.type = baseType
        return result
    }

    /**
     * Finds the sentence word stored for word position index of sentence sid. The matching index
     * string has the form "sid|text:index|wordPos", for example "42|text:3|17", which gives
     * words[17]. The trailing "|" in the prefix keeps index 1 from matching "text:12". It returns
     * null when there is no entry, the entry is malformed, or the position is out of range.
     */
    private fun findSentenceWord(lesson: Lesson?, sid: String, index: Int): String? {
        val indexKey = "$sid|text:$index|"
        val matchedIndex = lesson?.sentence_words?.indexes?.firstOrNull { it.startsWith(indexKey) } ?: return null
        val parts = matchedIndex.split("|")
        if (parts.size != 3) return null
        val wordIndex = parts[2].toIntOrNull() ?: return null
        val words = lesson.sentence_words?.words
        return if ((words?.size ?: 0) > wordIndex) {
            words?.get(wordIndex)
        } else {
            null
        }
    }

    /**
     * Builds a pxt ordering exercise from the sentence's pxt arrangements. The first arrangement's
     * "|" chunks become the items in order. Each later arrangement maps its chunks to existing
     * items by text, and -1 is used when no item matches. For example, ["A|B C","B C|A"] gives
     * items ["A","B C"] and answers [[0,1],[1,0]]. It returns null when the sentence has no pxt
     * config.
     */
    private fun buildPxtExercise(context: Context, lesson: Lesson?, entity: LessonEntity, sentence: LessonSentence, levelMode: Int, excludeXktc: Boolean): LessonEntity? {
        if (sentence.exercise_config?.pxt.isNullOrEmpty()) return null
        val result = LessonEntity()
        result.entity_type = "exercise"
        result.coin = entity.coin
        result.coinx = entity.coinx
        result.id = if (entity.id == 0) entity.entity_id else entity.id
        result.entity_id = entity.entity_id
        result.knowl_id = entity.knowl_id
        result.knowl_type = entity.knowl_type
        val exerciseModel = ExerciseModel(exerciseIdCounter++.toString())
        result.exercise_entity = exerciseModel
        // Maps each sentence word to the pinyin at the same position. A repeated word keeps the
        // pinyin of its last occurrence.
        val pinyinMap = HashMap<String, String>()
        val pinyinList = sentence.pinyin?.splitWords()
        sentence.text?.splitWords()?.forEachIndexed { index, word ->
            if (index < (pinyinList?.size ?: 0)) {
                pinyinMap[word] = pinyinList?.get(index) ?: ""
            }
        }
        val baseType = BaseExrType()
        baseType.config.itemsAlgo = true
        baseType.config.itemsPinyin = true
        baseType.config.answerAudio = true
        baseType.config.itemsAudio = true
        baseType.config.repost = 1
        baseType.config.showTranslation = ConfigTranslation(1)
        baseType.template = "pxt"
        baseType.config.aiChao = 2
        val itemList = arrayListOf<ExerciseItem>()
        var type = if (!entity.entity_data?.exercise_config?.enabled_types.isNullOrEmpty()
        ) {
            entity.entity_data?.exercise_config?.enabled_types
        } else {
            sentence.exercise_config?.enabled_types
        }
        // Visits the enabled types in shuffled order, so the last 7, 8 or 9 visited wins, which is
        // a random pick among those present. 7 is kept when none is listed.
        var buildType = 7
        type?.split(",")?.shuffled()?.forEach {
            when (it) {
                "7", "8", "9" -> buildType = it.toIntOrNull() ?: 0
            }
        }
        val json = ExerciseJson()
        if(!sentence.translation?.text.isNullOrEmpty()){
            json.translation=Translation(answers = arrayListOf(sentence.translation?.text?:""))
        }
        val sentenceText = sentence.text?.splitWords()
        var sentenceIndex = 0
        sentence.exercise_config?.pxt?.forEachIndexed { itemIndex, capItem ->
            val aiAnswer = arrayListOf<Int>()
            var itemIndexCounter = 0
            capItem.split("|").forEachIndexed{ acc, item ->
                var ansContent = ""
                var pinyinContent = ""
                var wordTempIndex=0
                item.splitWords().forEach { word ->
                    ansContent += "$word "
                    pinyinContent += "${pinyinMap[word] ?: ""} "
                    // indexOf finds the first occurrence of the word. When the word is not in the
                    // sentence, the running sentenceIndex is used for the lookup instead.
                    val findIndex = sentenceText?.indexOf(word) ?: -1
                    val index = if (findIndex == -1) sentenceIndex else findIndex
                    val text = findSentenceWord(lesson, sentence.sid.toString(), index)
                    if (text != null) {
                        addWordWithIndex(lesson,"${exerciseModel.id}|items[$acc].text:$wordTempIndex", text, 1)
                    }
                    sentenceIndex += 1
                    wordTempIndex += 1
                }
                if(ansContent.isNotEmpty()){
                    val itemA = ExerciseItem()
                    itemA.text = ansContent.trim()
                    itemA.pinyin = pinyinContent.trim()
                    // Attaches the audio whose text matches the chunk before splitting, compared
                    // after trimming.
                    sentence.exercise_config?.pxt_audios?.firstOrNull { it.text?.trim() == item.trim() }?.audio?.let { audio ->
                        itemA.audio = audio
                    }
                    if (itemIndex > 0) {
                        aiAnswer.add(itemList.indexOfFirst { it.text == itemA.text })
                    } else {
                        itemList.add(itemA)
                        aiAnswer.add(itemIndexCounter)
                        itemIndexCounter += 1
                    }
                }
            }
            json.answers.add(Answer(answer = aiAnswer,audio = sentence.audio))
        }
        json.items = itemList
        baseType.title = (context.getString(R.string.select_correct_sentences))
        // levelMode 0 adds audio for type 9 or the translation as subject for type 8; type 7 adds
        // neither. Mode 1 adds neither, and mode 2 picks one at random. Other modes fall through
        // with neither set.
        when (levelMode) {
            0 -> if (buildType == 9) {
                json.audio = sentence.audio ?: ""
            } else if (buildType == 8) {
                json.subject = sentence.translation?.text ?: ""
            }
            1 -> {
            }
            2 -> {
                if (getRandom().nextBoolean()) {
                    json.audio = sentence.audio ?: ""
                } else {
                    json.subject = sentence.translation?.text ?: ""
                }
            }
        }
        // excludeXktc always removes the audio prompt and substitutes the translation where audio
        // could have been chosen: mode 2, or mode 0 with type 9.
        if(excludeXktc){
            json.audio=""
            if (levelMode==2){
                json.subject = sentence.translation?.text ?: ""
            }else if (levelMode == 0 && buildType == 9) {
                json.subject = sentence.translation?.text ?: ""
            }
        }
        exerciseModel.data = json.toJson()
        exerciseModel.type = baseType
        return result
    }

    private var randomOffset=getRandom().nextInt(10)
    /**
     * Rotating position into typeOrder, shared by all sentence exercises. It is never reset in the
     * code shown.
     */
    private var typeIndex=0
    /**
     * Number of recursive retries already made by buildSentenceExercise for the current sentence.
     * Callers set it to 0 first.
     */
    private var retryCount=0
    /**
     * Rotating position into a word's valid choice types. Because it is shared, consecutive words
     * tend to cycle through different types.
     */
    private var exerciseTypeIndex=0
    /**
     * Source of unique exercise ids, incremented by every builder that creates an ExerciseModel.
     */
    private var exerciseIdCounter=1000000
    /**
     * Builds one "xzt" choice exercise. Its choice list comes from pickDistractorWords in every
     * shown caller, which puts the target first, so answer 0 is the target. It needs at least two
     * choices when the list is non-null. Type 5 is removed with fewer than four choices. A
     * non-empty enabled_types config replaces the candidate list. Type 1 is removed unless the
     * word level is 1 or 2. The word's previous type is removed so the same word does not repeat a
     * type back to back.
     */
    private fun buildWordExercise(
        context: Context,
        lesson: Lesson?,
        entity: LessonEntity,
        word: LessonEntity,
        wordEntities: List<LessonWordGrammarEntity>?,
        excludes: ArrayList<Int>
    ): LessonEntity? {
        if (wordEntities != null && wordEntities.size<2) return null
        // Copies the list so that removals here never change defaultTypeOrder.
        val validTypes = ArrayList<Int>(excludes)
        if ((wordEntities?.size?:0)<4&&validTypes.contains(5)){
            validTypes.remove(5)
        }
        val configTypes = word.entity_data?.exercise_config?.enabled_types?.split(",")
        if (!configTypes.isNullOrEmpty()) {
            validTypes.clear()
            configTypes.forEach {
                val type = it.toIntOrNull()
                if (type != null) validTypes.add(type)
            }
        }
        if (word.word_entity?.level != 1 && word.word_entity?.level!=2) {
            validTypes.remove(1)
        }
        word.preExerciseType?.let {
            validTypes.remove(it.toInt())
        }
        // Rotates through the valid types with a shared counter. If every type has been removed,
        // no exercise is built.
        if (validTypes.isEmpty()) return null
        // Example: validTypes [2,3,4] with exerciseTypeIndex 7 gives 7 % 3 = 1, which is type 3.
        val buildType = validTypes[exerciseTypeIndex % validTypes.size]
        exerciseTypeIndex+=1
        word.preExerciseType = buildType
        val result = LessonEntity()
        result.entity_type = "exercise"
        result.coin = entity.coin
        result.coinx = entity.coinx
        result.id = if (entity.id == 0) entity.entity_id else entity.id
        result.entity_id = entity.entity_id
        result.knowl_id = entity.knowl_id
        result.knowl_type = entity.knowl_type
        val exerciseModel = ExerciseModel(exerciseIdCounter++.toString())
        result.exercise_entity = exerciseModel
        val baseType = BaseExrType()
        baseType.config.items = "line"
        baseType.config.repost = 1
        baseType.config.answerAudio = true
        baseType.template = "xzt"
        baseType.config.aiChao = 1
        baseType.config.showTranslation= ConfigTranslation()
        val exerciseJson = ExerciseJson()
        exerciseJson.answer = 0
        exerciseJson.answerAudio = word.word_entity?.audio?.trim() ?: ""
        when (buildType) {
            // Type 2 prompts with the word's audio and type 3 with its text. In both, the choices
            // are the candidates' translations, and each choice's source word is indexed as
            // items[i].text:0.
            2, 3 -> {
                var indexKey = ""
                var translationText: String? = null
                if (buildType == 2) {
                    baseType.config.showTranslation?.audioText= 1
                    baseType.title = context.getString(R.string.select_with_sound)
                    exerciseJson.audio = word.word_entity?.audio?.trim() ?: ""
                    exerciseJson.audioText = word.word_entity?.text?.trim() ?: ""
                    exerciseJson.audioPinyin = word.word_entity?.pinyin?.trim() ?: ""
                    indexKey = "${exerciseModel.id}|audioText:0"
                    translationText = word.word_entity?.translation?.text
                } else {
                    baseType.config.showTranslation?.subject= 1
                    baseType.title = (context.getString(R.string.select_with_word))
                    exerciseJson.subject = word.word_entity?.text?.trim() ?: ""
                    exerciseJson.subjectPinyin = word.word_entity?.pinyin?.trim() ?: ""
                    indexKey = "${exerciseModel.id}|subject:0"
                    translationText = word.word_entity?.translation?.text
                }
                addWordWithIndex(lesson,indexKey, translationText, 1)
                wordEntities?.forEachIndexed { index, wordEntity ->
                    val exerciseItem = ExerciseItem()
                    exerciseItem.text = wordEntity.translation?.text?.trim() ?: ""
                    exerciseJson.items.add(exerciseItem)
                    val indexKey = "${exerciseModel.id}|items[$index].text:0"
                    addWordWithIndex(lesson,indexKey, wordEntity.text, 1)
                }
                exerciseModel.data = exerciseJson.toJson()
                exerciseModel.type = baseType
            }
            // Type 4 prompts with the translation and type 1 with the audio. In both, the choices
            // are the candidates' texts with pinyin, and each translation is indexed.
            1, 4 -> {
                baseType.config.showTranslation?.answers=1
                if (buildType == 4) {
                    baseType.title = (context.getString(R.string.write_right_word))
                    exerciseJson.subject = word.word_entity?.translation?.text?.trim() ?: ""
                    val indexKey = "${exerciseModel.id}|subject:0"
                    addWordWithIndex(lesson,indexKey, word.word_entity?.text, 1)
                } else {
                    baseType.title = context.getString(R.string.write_right_audio)
                    exerciseJson.audio = word.word_entity?.audio?.trim() ?: ""
                }
                wordEntities?.forEachIndexed { index, wordEntity ->
                    val exerciseItem = ExerciseItem()
                    exerciseItem.text = wordEntity.text?.trim() ?: ""
                    exerciseItem.pinyin = wordEntity.pinyin?.trim() ?: ""
                    exerciseJson.items.add(exerciseItem)
                    val indexKey = "${exerciseModel.id}|items[$index].text:0"
                    addWordWithIndex(lesson,indexKey, wordEntity.translation?.text, 1)
                }
                exerciseModel.data = exerciseJson.toJson()
                exerciseModel.type = baseType
            }
            // Type 5 prompts with the word and offers the candidates' images. The choices get no
            // index entries.
            5 -> {
                baseType.title = context.getString(R.string.please_cj)
                baseType.config.showTranslation?.subject=1
                exerciseJson.subject = word.word_entity?.text?.trim() ?: ""
                exerciseJson.subjectPinyin = word.word_entity?.pinyin?.trim() ?: ""
                baseType.config.items="image"
                val indexKey = "${exerciseModel.id}|subject:0"
                addWordWithIndex(lesson,indexKey, word.word_entity?.translation?.text, 1)
                wordEntities?.forEach { wordEntity->
                    val exerciseItem = ExerciseItem()
                    exerciseItem.image = wordEntity.image?.trim() ?: ""
                    exerciseJson.items.add(exerciseItem)
                }
                exerciseModel.data = exerciseJson.toJson()
                exerciseModel.type = baseType
            }
            else -> return null
        }
        return result
    }
    /**
     * Picks a rotating buildType from typeOrder and avoids repeating the type last recorded for
     * the same entity. The exercise itself always comes from buildPxtExercise, and buildType is
     * only recorded in recentSentenceTypes. When no exercise is built, it recurses while
     * retryCount < typeOrder.size, and each attempt advances typeIndex again. The source's grammar
     * is copied onto the result.
     */
    private fun buildSentenceExercise( context: Context, sourceEntity: LessonEntity, sentence: LessonSentence, lesson: Lesson?, enableXktc: Boolean, checkRecentRepeat: Boolean, levelMode: Int, excludeXktc: Boolean ): LessonEntity? {
        var buildType = typeOrder[typeIndex % typeOrder.size]
        if (checkRecentRepeat) {
            if (enableXktc) {
                // Building the xktc exercise here also consumes an exercise id and appends its
                // words to exercise_words. Only whether the result is null affects buildType.
                val xktc = buildXktcExercise(context, lesson, sourceEntity, sentence)
                if (xktc != null) {
                    buildType = 2
                }
            } else {
                // Looks at the last four recorded types at most. For example, 6 entries give
                // subList(2, 6). The xktc test runs only while nothing has been recorded yet.
                val recentTypes = recentSentenceTypes.subList((if ((recentSentenceTypes.size - 4)<0) 0 else recentSentenceTypes.size - 4),recentSentenceTypes.size)
                if (recentTypes.isEmpty()) {
                    val xktc = buildXktcExercise(context, lesson, sourceEntity, sentence)
                    if (xktc != null) {
                        buildType = 2
                    }
                }
            }
        }
        val previousType = recentSentenceTypes.lastOrNull { it.entity_id == sourceEntity.entity_id }
        // Moving to the next type in typeOrder avoids giving the same entity the same type twice
        // in a row.
        if (previousType?.type == buildType) {
            typeIndex += 1
            buildType = typeOrder[typeIndex % typeOrder.size]
        }

        val item = buildPxtExercise(context, lesson, sourceEntity, sentence, levelMode, excludeXktc)
        typeIndex += 1
        if (item != null) {
            recentSentenceTypes.add(SentenceTypeModel(sourceEntity.entity_id, buildType))
        } else if (retryCount < typeOrder.size) {
            retryCount += 1
            return buildSentenceExercise(context, sourceEntity, sentence, lesson, enableXktc, checkRecentRepeat, levelMode, excludeXktc)
        }
        item?.grammar = sourceEntity.grammar
        return item
    }


    /**
     * Turns each grammar "iq_sentence" into a sentence exercise and passes ready-made exercises
     * through. levelMode is 2 whenever mastery is below 90 or the 0..99 draw is above 10. It is 3
     * only when mastery is at least 90 and the draw is 0..10 (11 of 100). excludeXktc applies
     * unless the grammar level is 1 or 2.
     */
    private fun addGrammarExercises( context: Context, lesson: Lesson, out: ArrayList<LessonEntity> ) { lesson.grammar_entities?.forEach { entity ->
            when (entity.entity_type) {
                "iq_sentence" -> { entity.iq_sentence_entity?.let { sentence ->
                        retryCount = 0
                        val type = if ((entity.grammar?.mastery ?: 0) < 90 || !(getRandom().nextInt(100) <= 10) ) 2 else 3
                        val excludeXktc = entity.grammar?.level != 1 && entity.grammar?.level != 2
                        buildSentenceExercise(context, entity, sentence, lesson, false, false, type,excludeXktc)?.let {
                          out.add(it) } } }
                "exercise" -> { out.add(entity) }
            } } }

    /**
     * Resolves the comma-separated entity_ids against the word pool in id order. Unknown ids are
     * skipped, and so is any word whose text, pinyin or meaning matches an already picked word.
     */
    private fun pickEntitiesByIds( entity: LessonEntity, wordEntities: List<LessonEntity> ): List<LessonEntity> {
        val picked = mutableListOf<LessonEntity>()
        entity.entity_data?.entity_ids?.split(",")?.forEach { id ->
            val found = wordEntities.firstOrNull { it.entity_id.toString() == id } ?: return@forEach
            val exists = picked.any { added ->
                added.word_entity?.text?.trim() == found.word_entity?.text?.trim()
                        || added.word_entity?.pinyin?.trim() == found.word_entity?.pinyin?.trim()
                        || isSimilarText(added.word_entity?.translation?.text?.trim(), found.word_entity?.translation?.text?.trim())
            }
            if (!exists) picked.add(found) }
        return picked
    }

    /**
     * Adapts a list of entities to pickDistractorWords by collecting their attached words into a
     * new list, so the shuffle there does not reorder the caller's list.
     */
    private fun pickDistractorWordsFromEntities( target: LessonEntity, wordEntities: List<LessonEntity> ): List<LessonWordGrammarEntity> {
        return pickDistractorWords(target, ArrayList(wordEntities.mapNotNull { it.word_entity })) }

    /**
     * Returns the target's word first, then up to three other words from the shuffled pool, for at
     * most four in total. A pool word qualifies only when its text and its pinyin both differ from
     * the target's and its meaning is not similar. The pool list passed in is shuffled in place.
     */
    private fun pickDistractorWords( target: LessonEntity, wordEntities: ArrayList<LessonWordGrammarEntity>? ): List<LessonWordGrammarEntity> {
        val picked = mutableListOf<LessonWordGrammarEntity>()
        target.word_entity?.let {
            picked.add(it)
        }
        wordEntities?.shuffle()
        wordEntities?.filter {
            it.text?.trim() != target.word_entity?.text?.trim()
            && it.pinyin?.trim() != target.word_entity?.pinyin?.trim()
                    && !isSimilarText(it.translation?.text?.trim(), target.word_entity?.translation?.text?.trim())
            }?.forEach{
                if (picked.size < 4) { picked.add(it) }
            }
        return picked
    }

    /**
     * One group of words for buildPdtExercises, paired with the type code that decides how its
     * exercise is built.
     */
    data class PDTTypeModel(
        val type:String,
        val list:List<LessonEntity>
    )

    /**
     * Initial value of typeOrder. It is used until a builder replaces it with a shuffled 1..4.
     */
    private fun getRandomTypeOrder(): ArrayList<Int> {
        return arrayListOf(1, 3, 4)
    }

    /**
     * Records which sentence type buildSentenceExercise last assigned to an entity_id.
     */
    data class SentenceTypeModel(val entity_id: Int?, val type: Int)
    /**
     * Base candidate types for word choice exercises. buildWordExercise copies it before
     * filtering, and resetState reshuffles it.
     */
    private val defaultTypeOrder: ArrayList<Int> = arrayListOf(1,2,3,4)

    /**
     * Type rotation for sentence exercises, read by index through typeIndex. Its size also sets
     * the retry limit in buildSentenceExercise.
     */
    private var typeOrder = getRandomTypeOrder()
    /**
     * History of sentence types assigned so far. It is cleared only at the start of
     * createExerciseEntities.
     */
    private val recentSentenceTypes = arrayListOf<SentenceTypeModel>()
    /**
     * Central access to the shared Random.
     */
    private fun getRandom(): Random{
        return random
    }
}
