/*
 * Turns a lesson's entity list into generated exercise entities. entitiesCreate walks the list in
 * order and dispatches on entity_type: iq_word becomes a choice question (xzt), iq_writing becomes
 * a writing exercise, iq_sentence becomes one of xctk, xktc, pxt or lyt through a rotating type
 * index, and iq_words becomes pdt or pdt_tkt matching groups; other entities pass through
 * unchanged. Every builder copies id, entity_id, coin and coinx from its source entity, fills a
 * BaseExrType with template, config and title, and stores a fastjson string of the question data
 * in ExerciseModel.data. The singleton keeps shared state between calls: the random source, the
 * rotation index, the retry counter, the type history and the used characters.
 */
package com.cylazo.ecnu.util

import android.content.Context
import android.os.Build
import com.alibaba.fastjson.JSON
import com.cylazo.R
import com.cylazo.model.Answer
import com.cylazo.model.BaseExrType
import com.cylazo.model.CharacterWriting
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.ExercisePDTModel
import com.cylazo.model.ExercisePDTModelItem
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.Translation
import java.util.Random

/**
 * As an object, the fields below are one instance for the whole process, so every caller of
 * entitiesCreate shares the rotation index, history and used-character list.
 */
object DataUtil {

    // 判断两个以逗号分隔的字符串是否存在相同项
    fun hasCommonToken(a: String?, b: String?): Boolean {
        // Only a's tokens are trimmed before the lookup, and b's tokens are compared as split.
        // With a = "x, y" and b = "y", the trimmed "y" matches and the result is true. With a =
        // "y" and b = "x, y", b holds " y", so the result is false.
        val aTokens = a?.split(",")
        val bTokens = b?.split(",")

        // A null a gives false. A null b makes every contains call null, which is not true, so
        // that also gives false.
        aTokens?.forEach { token ->
            if (bTokens?.contains(token.trim()) == true) return true
        }
        return false
    }

    private fun hasSimilarItem(
        current: ExerciseItem,
        list: ArrayList<ExerciseItem>?
    ): Boolean {
        // firstOrNull is inline, so each return true inside the lambda leaves hasSimilarItem at
        // once. A lambda value of false moves on to the next existing item. A null list yields
        // null, and null != null gives false.
        return list?.firstOrNull { existing ->

            // 1️⃣ 中文含义存在相同项
            if (current.translation?.trim()?.isNotEmpty() == true) {
                // The meaning check runs only when current has a non-blank translation. For
                // example, "good, fine" against "fine" shares the token "fine", so the two are
                // similar.
                if(hasCommonToken(existing.translation?.trim(),current.translation?.trim())){
                    return true
                }
            }
            // 2️⃣ 拼音完全相同
            if (current.pinyin.trim().isNotEmpty()) {
                // Pinyin must match in full after trimming. An empty current pinyin skips this
                // check, so two items that both lack pinyin are not judged similar here.
                if(current.pinyin.trim() == existing.pinyin.trim()){
                    return true
                }
            }
            // 3️⃣ 文字拆分后，若存在相同文字
            if (current.text.trim().isNotEmpty()) {
                // 查看是否存在任何相同字符
                val hasCommonChar = shareChar(current.text, existing.text)

                // One shared character is enough. Two texts that each contain the same character
                // count as similar, so such a word is kept out of a list that already holds the
                // other.
                if (hasCommonChar) {
                    return true
                }
            }
            // false here only means this existing item is not similar; the scan continues with the
            // next one.
            false
        } != null
    }

    private fun hasSimilarPdtItem(
        current: ExercisePDTModelItem,
        list: ArrayList<ExercisePDTModelItem>?
    ): Boolean {
        // This uses the same short-circuit as hasSimilarItem. The meaning and pinyin checks return
        // from the function directly, while the text comparison is the lambda's own value.
        return list?.firstOrNull { existing ->

            // 1️⃣ 中文含义存在相同项
            if (current.translation?.trim()?.isNotEmpty() == true) {
                if(hasCommonToken(existing.translation?.trim(),current.translation?.trim())){
                    return true
                }
            }
            // 2️⃣ 拼音完全相同
            if (current.pinyin?.trim()?.isNotEmpty() == true) {
                // The check runs only when current pinyin is non-blank, so two null pinyins never
                // match through this branch.
                if(current.pinyin?.trim() == existing.pinyin?.trim()){
                    return true
                }
            }
            // 3️⃣ 文字完全相同
            if (current.text?.trim()?.isNotEmpty() == true) {
                // Unlike hasSimilarItem, the text must be equal after trimming; overlapping
                // characters alone do not count.
                existing.text?.trim() == current.text?.trim()
            }else {
                false
            }

        } != null
    }

    /**
     * True when any character of the second argument also occurs in the first. The result does not
     * depend on which text is passed first.
     */
    private fun shareChar(textB: String, textA: String) =
            textA.toCharArray().any { it in textB.toCharArray() }

    /**
     * Builds a reading exercise with the "lyt" template from one sentence. It returns null when
     * text_chivox is empty or when neither "11" nor "12" is allowed.
     */
    private fun createLytEntity(
        context: Context,
        entity: LessonEntity,
        sentence: LessonSentence
    ): LessonEntity? {
        // text_chivox is written to subjectChivox below, so a sentence without it yields no
        // reading exercise.
        if (sentence.text_chivox.isNullOrEmpty()) {
            return null
        }

        val lytEntity = LessonEntity().apply {
            entity_type = "exercise"
            id = entity.id
            entity_id = entity.entity_id
            coin = entity.coin
            coinx = entity.coinx
        }

        val exerciseModel = ExerciseModel()
        lytEntity.exercise_entity = exerciseModel

        val type = BaseExrType()
        type.config.repost = 1
        type.config.image = true
        type.template = "lyt"

        // 获取允许的朗读类型
        val enabledTypesStr = entity.entity_data?.exercise_config?.enabled_types.takeIf { !it.isNullOrEmpty() }
            ?: sentence.exercise_config?.enabled_types

        // The entity's own enabled_types wins when non-empty; otherwise the sentence config is
        // used, the same order as in pxt and xctk. Tokens are not trimmed, so "11, 12" keeps only
        // "11".
        val enabledTypes = enabledTypesStr?.split(",")?.filter { it == "11" || it == "12" }

        if (enabledTypes.isNullOrEmpty()) return null // 没有可用类型就不生成

        // 随机选择一个类型
        val randomType = enabledTypes.shuffled().first()

        // 类型 12 的句子超过 20 个字时改用 11
        val finalType = if (randomType == "12") {
            // The length ignores Unicode punctuation (\pP), symbols (\pS) and spaces. A
            // 22-character sentence with two commas counts 20 and keeps "12"; a count of 21
            // switches it to "11".
            val textLength = sentence.text?.trim()
                ?.replace("\\pP|\\pS".toRegex(), "")
                ?.replace(" ", "")
                ?.length ?: 0

            if (textLength > 20) "11" else randomType

        } else {
            randomType

        }

        // mode = 1 is set only for "11"; "12" keeps BaseExrType's default mode and only gets its
        // own title.
        if (finalType == "11") {
            type.config.mode = 1
            type.title = context.getString(R.string.lyt1)
        } else if (finalType == "12") {
            type.title = context.getString(R.string.lyt2)
        }

        // 设置题库内容
        val exerciseJson = ExerciseJson()
        // Null fields become empty strings after trimming. The translation object is passed
        // through as it is.
        exerciseJson.audio = sentence.audio?.trim() ?: ""
        exerciseJson.image = sentence.image?.trim() ?: ""
        exerciseJson.subject = sentence.text?.trim() ?: ""
        exerciseJson.subjectPinyin = sentence.pinyin?.trim() ?: ""
        exerciseJson.subjectChivox = sentence.text_chivox?.trim() ?: ""
        exerciseJson.translation = sentence.translation

        // data holds the question as a JSON string. The template and config travel separately in
        // type.
        exerciseModel.data = JSON.toJSONString(exerciseJson)
        exerciseModel.type = type

        // 关联原始句子信息
        exerciseModel.originalSentenceId = sentence.id
        // The lyt builder is the only one here that links the exercise back to its source
        // sentence.
        exerciseModel.originalEntityType = "sentence"

        return lytEntity
    }

    /**
     * Creates a matching-exercise shell with the identity and coin fields copied and the template
     * and title set. Data is left empty for the caller. With the defaults it is a "pdt" question.
     */
    private fun createTemplateEntity(
        context: Context,
        entity: LessonEntity,
        template: String = "pdt",
        titleResId: Int = R.string.title_lesson_103
    ): LessonEntity {
        val exerciseEntity = LessonEntity()
        exerciseEntity.entity_type = "exercise"
        exerciseEntity.id = entity.id
        exerciseEntity.coin = entity.coin
        exerciseEntity.coinx = entity.coinx
        exerciseEntity.entity_id = entity.entity_id
        val type = BaseExrType()
        type.config.repost = 1
        type.template = template
        type.title = context.getString(titleResId)
        val exercise = ExerciseModel()
        exerciseEntity.exercise_entity = exercise
        exercise.type = type
        return exerciseEntity
    }

    /**
     * Splits a word set into groups and turns each group of two or more into one matching exercise
     * of type A, B or C. The result may be empty.
     */
    private fun createPdtEntities(
        context: Context,
        entity: LessonEntity,
        entityList: List<LessonEntity>
    ): ArrayList<LessonEntity> {
        val bundles = ArrayList<LessonEntity>()

        // With fewer than two words no group can hold a pair, so an empty list is returned.
        if (entityList.size < 2) return bundles

        val pxtList = ArrayList<PDTTypeModel>()

        // 创建一个包含 A、B 的 List
        val randomList = mutableListOf("A", "B")
        // The random order of A and B decides which of these two types the groups receive first.
        randomList.shuffle()

        // 如果长度为2的词大于1
        val wordLengthTypes = entityList.count { it.word_entity?.text?.trim()?.length == 2 }
        // C is added only when at least two two-character words exist. It goes at index 0 so that
        // group 0, which gets those words first, becomes C.
        if (wordLengthTypes > 1) {
            // 将 "C" 插入到 randomList 的第一个位置
            randomList.add(0, "C")
        }

        val wordList = ArrayList<LessonEntity>()

        // 取长度为2的词
        val words2 = entityList.filter { it.word_entity?.text?.trim()?.length == 2 }.shuffled()
        // Two-character words come first and the rest after, each part shuffled on its own. This
        // puts the two-character words into the first group.
        wordList.addAll(words2)

        // 取其他词
        val otherWords = entityList.filter { it.word_entity?.text?.trim()?.length != 2 }.shuffled()
        wordList.addAll(otherWords)

        // Fewer than four words form a single group. Otherwise the table gives the sizes, e.g. 7
        // words give [4, 3]. Sizes without a key fall back to the 15 layout. For 10 words the
        // clamp then gives groups of 4, 4, 2 and 0. For 16 words the 16th word lands in no group.
        val groupArray = if (wordList.size < 4) {
            arrayOf(wordList.size)
        } else {
            getPdtGroupMap()[wordList.size] ?: getPdtGroupMap()[15]
        }
        if (groupArray != null) {
            var pos = 0
            groupArray.forEachIndexed { groupIndex, groupSize ->
                val type = randomList[groupIndex % randomList.size]
                // Types cycle through randomList by group index. With [B, A] and three groups the
                // types are B, A, B. from and to are clamped, so a group past the end is empty.
                val from = pos
                val to = (pos + groupSize).coerceAtMost(wordList.size)
                val groupEntities = wordList.subList(from, to)
                pxtList.add(PDTTypeModel(type, groupEntities))
                pos = to
            }
        }

        // Groups are shuffled only after their types are fixed, so the exercise order is random
        // while the type assignment followed group order.
        pxtList.shuffle()

        pxtList.forEach { item ->
            // 只有当前分组长度大于1才允许创建这道题
            if (item.list.size > 1) {

                // Groups with one or no word produce nothing.
                val newEntity = when (item.type) {
                    "A" -> {
                        val exerciseEntity =
                            createTemplateEntity(context, entity)

                        // Left and right items are added in pairs, so index i on both sides always
                        // belongs to the same word.
                        val pdtModel = ExercisePDTModel(
                            leftItems = ArrayList(),
                            rightItems = ArrayList()
                        )

                        // Type A pairs the word's translation text on the left with its text and
                        // pinyin on the right.
                        item.list.forEach { subItem ->
                            val leftItem = ExercisePDTModelItem(
                                null, null, null, null, subItem.word_entity?.translation?.text, null, null, 8
                            )
                            val rightItem = ExercisePDTModelItem(
                                null, null, subItem.word_entity?.text, subItem.word_entity?.pinyin, null, null, null, 1
                            )
                            // Only the left item is screened for similarity. A skipped word is
                            // dropped from both sides so the pairing stays aligned.
                            if (!hasSimilarPdtItem(
                                    leftItem,
                                    pdtModel.leftItems
                                )
                            ) {
                                pdtModel.leftItems?.add(leftItem)
                                pdtModel.rightItems?.add(rightItem)
                            }
                        }

                        // After screening at least two pairs must remain; otherwise the group
                        // yields no exercise.
                        if ((pdtModel.leftItems?.size ?: 0) > 1) {
                            exerciseEntity.exercise_entity?.data =
                                JSON.toJSONString(pdtModel)
                            exerciseEntity
                        } else {
                            null
                        }
                    }

                    "B" -> {
                        val exerciseEntity =
                            createTemplateEntity(context, entity)

                        val pdtModel = ExercisePDTModel(
                            leftItems = ArrayList(),
                            rightItems = ArrayList()
                        )
                        // Type B pairs the word's audio on the left with its translation text on
                        // the right.
                        item.list.forEach { subItem ->
                            val leftItem = ExercisePDTModelItem(
                                null, null, null, null, null, null, subItem.word_entity?.audio, 7
                            )
                            val rightItem = ExercisePDTModelItem(
                                null, null, null, null, subItem.word_entity?.translation?.text, null, null, 8
                            )
                            if (!hasSimilarPdtItem(
                                    leftItem,
                                    pdtModel.leftItems
                                )
                            ) {
                                pdtModel.leftItems?.add(leftItem)
                                pdtModel.rightItems?.add(rightItem)
                            }

                        }

                        // The same two-pair minimum applies as for type A.
                        if ((pdtModel.leftItems?.size ?: 0) > 1) {
                            exerciseEntity.exercise_entity?.data =
                                JSON.toJSONString(pdtModel)
                            exerciseEntity
                        } else {
                            null
                        }
                    }

                    "C" -> {
                        // Type C uses the "pdt_tkt" template with its own title and stores an
                        // ExerciseJson instead of a PDT model.
                        val exerciseEntity =
                            createTemplateEntity(context, entity, "pdt_tkt", R.string.title_lesson_104)
                        val exerciseJson = ExerciseJson()
                        item.list.forEach { subItem ->
                            if (subItem.word_entity?.text?.trim()?.length == 2) {
                                // Only two-character words become items. A word similar to one
                                // already kept, by meaning token, pinyin or a shared character, is
                                // skipped.
                                val item = ExerciseItem()
                                item.text = subItem.word_entity?.text?.trim() ?: ""
                                item.translation =
                                    subItem.word_entity?.translation?.text?.trim() ?: ""
                                item.wordId = subItem.word_entity?.id
                                if (!hasSimilarItem(
                                        item,
                                        exerciseJson.items
                                    )
                                ) {
                                    exerciseJson.items.add(item)
                                }
                            }
                        }
                        // At least two items must survive; otherwise the group yields nothing.
                        if (exerciseJson.items.size > 1) {
                            exerciseEntity.exercise_entity?.data =
                                JSON.toJSONString(exerciseJson)
                            exerciseEntity
                        } else {
                            null
                        }
                    }

                    else -> null
                }

                // id and entity_id are set again from the source entity, the same values
                // createTemplateEntity already copied.
                newEntity?.apply {
                    this.id = entity.id
                    this.entity_id = entity.entity_id
                    bundles.add(this)
                }
            }
        }

        return bundles
    }

    /**
     * Builds a word-ordering exercise ("pxt") from the sentence's pxt answers. It returns null
     * when there are none.
     */
    private fun createPxtEntity(
        context: Context,
        entity: LessonEntity,
        sentence: LessonSentence
    ): LessonEntity? {
        // Each pxt entry is one accepted answer, with pieces separated by "|".
        val length = sentence.exercise_config?.pxt?.size ?: 0
        if (length == 0) return null

        val newEntity = LessonEntity()
        newEntity.entity_type = "exercise"
        newEntity.coin = entity.coin
        newEntity.coinx = entity.coinx
        newEntity.id = entity.id
        newEntity.entity_id = entity.entity_id
        val newExercise = ExerciseModel()
        newEntity.exercise_entity = newExercise

        // 字与拼音的含义
        val pinyinWordsMap = HashMap<String, String>()
        // 字
        val wordList = sentence.text?.let { ui.ViewUtils.splitWords(it) };
        // 拼音
        val pinyinList = sentence.pinyin?.let { ui.ViewUtils.splitWords(it) };
        // 遍历每个汉字
        wordList?.forEachIndexed { index, character ->
            // 只记录有对应拼音的字
            if (pinyinList != null && index < pinyinList.size) {
                // Pieces and pinyin pair by position. A repeated piece keeps the pinyin of its
                // last position, and pieces beyond the end of the pinyin list get no entry.
                pinyinWordsMap[character] = pinyinList[index]
            }
        }

        val type = BaseExrType()
        type.config.itemsAlgo = true
        type.config.itemsPinyin = true
        type.config.answerAudio = true
        type.config.repost = 1
        type.config.translation = ConfigTranslation(1)
        type.template = "pxt"

        val exerciseItems = ArrayList<ExerciseItem>()

        // 获取允许的乱序模式
        val enabledTypesStr = entity.entity_data?.exercise_config?.enabled_types
            .takeIf { !it.isNullOrEmpty() }
            ?: sentence.exercise_config?.enabled_types

        // The first token of the shuffled list decides the type. A missing string or an unparsable
        // token gives 7; an empty string splits to [""], which also gives 7.
        val exerciseType = enabledTypesStr?.split(",")
            ?.takeIf { it.isNotEmpty() }
            ?.shuffled()
            ?.firstOrNull()
            ?.toIntOrNull() ?: 7 // 默认值 7

        val exerciseJson = ExerciseJson()
        val translationMap = sentence.translation
        // The translation is wrapped as a one-element list inside Translation, the same form xctk
        // and xktc use.
        if(!translationMap?.text.isNullOrEmpty()){
            val mutableList: MutableList<String> = mutableListOf()
            mutableList.add( sentence.translation?.text ?: "" );
            exerciseJson.translation = Translation(null, null, null, null,mutableList)
        }

        // 添加答案
        sentence.exercise_config?.pxt?.forEachIndexed { originalIndex, item ->
            val currentItems = ArrayList<Int>()
            // itemIndex grows only for non-empty pieces, so on the first answer it always equals
            // the index of the item just added.
            var itemIndex = 0
            item.split("|").forEach { subItem ->
                var text = ""
                var pinyin = ""

                // Pieces are joined with spaces and pinyin is looked up per piece. A piece without
                // pinyin still adds a space, so pinyin slots stay aligned with the text.
                ui.ViewUtils.splitWords(subItem).forEach {
                    text += "$it "
                    pinyin += "${pinyinWordsMap[it] ?: ""} "
                }

                if (text.isNotEmpty()) {
                    val exerciseNextItem = ExerciseItem()
                    exerciseNextItem.text = text.trim()
                    exerciseNextItem.pinyin = pinyin.trim()
                    // Only the first answer creates items; later answers point to them by equal
                    // text. If the first answer yields X, Y, Z at 0, 1, 2 and the second lists Z,
                    // Y, X, the second answer becomes [2, 1, 0].
                    if (originalIndex > 0) {
                        // 其他答案引用第一个答案中已有的选项
                        val existingItem = exerciseItems.firstOrNull { it.text == exerciseNextItem.text }
                        currentItems.add(exerciseItems.indexOf(existingItem))
                    } else {
                        exerciseItems.add(exerciseNextItem)
                        currentItems.add(itemIndex)
                        itemIndex++
                    }
                }
            }
            // Every answer carries the same sentence audio.
            exerciseJson.answers.add(Answer(currentItems, audio = sentence.audio))
        }
        exerciseJson.items = exerciseItems

        // 设置标题和内容
        type.title = context.getString(R.string.pxt_word)

        // Type 9 sets the audio as the prompt and type 8 sets the translation as the subject. Type
        // 7 and any other value set neither.
        if (exerciseType == 9) {
            // 音频模式：使用 audio 作为题目
            exerciseJson.audio = sentence.audio ?: ""
        } else if (exerciseType == 8) {
            // 文本模式：使用译文作为题目
            exerciseJson.subject = sentence.translation?.text ?: ""
        }

        newExercise.data = JSON.toJSONString(exerciseJson)
        newExercise.type = type
        return newEntity
    }


    /**
     * Builds a fill-in-the-blank choice exercise ("xctk"). Bracketed pieces of xctk_4x1 or
     * xctk_4x2 become answers, and the matching _items list supplies the other options.
     */
    private fun createXctkEntity(
        context: Context,
        entity: LessonEntity,
        sentence: LessonSentence,
        wordGrammarList :ArrayList<LessonWordGrammarEntity>?
    ): LessonEntity? {
        val newEntity = LessonEntity()
        newEntity.entity_type = "exercise"
        newEntity.id = entity.id
        newEntity.entity_id = entity.entity_id
        newEntity.coin = entity.coin
        newEntity.coinx = entity.coinx
        val newExercise = ExerciseModel()
        newEntity.exercise_entity = newExercise

        val templateType = BaseExrType()
        templateType.config.items = "line"
        templateType.config.itemsPinyin = true
        templateType.config.repost = 1
        templateType.config.answerAudio = true
        templateType.config.translation = ConfigTranslation(1)
        templateType.template = "xctk"

        // 0 selects the 4x1 fields and 1 selects the 4x2 fields. If the chosen source is empty the
        // other one is used, and null is returned when both are empty.
        var subjectExerciseConfig =  random.nextInt(2)

        if( sentence.exercise_config?.xctk_4x1.isNullOrEmpty()
            && sentence.exercise_config?.xctk_4x2.isNullOrEmpty()
        ) return null

        if(sentence.exercise_config?.xctk_4x1.isNullOrEmpty()
            && subjectExerciseConfig == 0){
            subjectExerciseConfig = 1
        }
        if(sentence.exercise_config?.xctk_4x2.isNullOrEmpty()
            && subjectExerciseConfig == 1){
            subjectExerciseConfig = 0
        }

        val exerciseItems = ArrayList<ExerciseItem>()
        val currentItems = ArrayList<Int>()

        // 获取允许的乱序模式
        val enabledTypesStr = entity.entity_data?.exercise_config?.enabled_types
            .takeIf { !it.isNullOrEmpty() }
            ?: sentence.exercise_config?.enabled_types

        val sentenceExerciseConfig = when(subjectExerciseConfig){
            0 -> sentence.exercise_config?.xctk_4x1
            1 -> sentence.exercise_config?.xctk_4x2
            else -> null
        }
        // The parts in this method follow the chosen variant, so the text and its option list
        // always come from the same variant.
        if(sentenceExerciseConfig.isNullOrEmpty()) return null

        // 配置了类型但无法解析时为 0，未配置时默认值 1
        val exerciseType = if (!enabledTypesStr.isNullOrEmpty()) {
            // When types are configured, the first token after shuffling is used and becomes 0 if
            // it cannot be parsed. When no types are configured the value is 1. Neither 0 nor 1
            // adds any prompt below.
            val enabledTypes = enabledTypesStr.split(",")
            if (enabledTypes.isNotEmpty()) {
                enabledTypes.shuffled()[0].toIntOrNull() ?: 0
            } else {
                1
            }
        } else {
            1
        }
        var subject = ""; var subjectPinyin = ""
        var answer = ""; var answerPinyin = ""
        // 字与拼音的含义
        // 字
        val wordList = ui.ViewUtils.splitWords(sentenceExerciseConfig)
        // 拼音
        val pinyinList = sentence.pinyin?.let { ui.ViewUtils.splitWords(it) }
        var temType = false
        // An opening "[" starts an answer group. Its pieces go to answer and not to subject, and
        // subject gets a "__" blank. For example, if the pieces are A, [B, C], D, then subject is
        // "A __ D" and the item is "B C".
        wordList?.forEachIndexed { index, character  ->
            if(character.startsWith("[") && !temType){
                temType = true
                subject += "__ "
                subjectPinyin += "__ "
                // Answer text is reset at each opening bracket, so every bracket group becomes its
                // own item.
                answerPinyin = ""
                answer = ""
            }
            if(temType){
                if (pinyinList != null && index < pinyinList.size) {
                    // Answer pinyin is taken by the piece's position in the sentence pinyin, so
                    // the pieces must line up with the sentence pinyin.
                    answerPinyin += "${pinyinList[index]} "
                }
                answer += (character.replace("[","").replace("]","") + " ")
            }else{
                if (pinyinList != null && index < pinyinList.size) {
                    subjectPinyin += "${pinyinList[index]} "
                }
                subject += (character.replace("[","").replace("]","") + " ")
            }
            // A closing "]" ends the group and records its item index as a correct answer. A
            // single piece "[x]" both opens and closes a group.
            if(character.endsWith("]")){
                temType = false
                val nextItem = ExerciseItem()
                nextItem.text = answer.trim()
                nextItem.pinyin = answerPinyin.trim()
                exerciseItems.add(nextItem)
                currentItems.add(exerciseItems.size - 1)
            }
        }
        subject = subject.trim()
        subjectPinyin = subjectPinyin.trim()
        val exerciseConfig = when(subjectExerciseConfig){
            0 -> sentence.exercise_config?.xctk_4x1_items
            1 -> sentence.exercise_config?.xctk_4x2_items
            else -> null
        }
        if(exerciseConfig.isNullOrEmpty()) return null

        // The options are shuffled so that random ones fill the remaining places.
        val randomList = exerciseConfig.split(",").shuffled()
        randomList.forEach {
            var optionText = ""
            var optionPinyin = ""
            ui.ViewUtils.splitWords(it).forEach {  character ->
                optionText += (character + " ")
                // 找不到对应词时拼音为空
                val itemWordGrammar =  wordGrammarList?.firstOrNull {
                    it.text?.trim() == character
                }
                // Option pinyin comes from the first word-grammar entry whose text equals the
                // piece. Without a match an empty slot is kept so spacing stays aligned.
                optionPinyin += ((itemWordGrammar?.pinyin?.trim() ?: "") + " ")
            }
            // Items are capped at four including the correct ones. One bracket group leaves room
            // for three options; any further options are dropped.
            if(exerciseItems.size < 4){
                val nextItem = ExerciseItem()
                nextItem.text = optionText.trim()
                nextItem.pinyin = optionPinyin.trim()
                exerciseItems.add(nextItem)
            }
        }

        val exerciseJson = ExerciseJson()
        // One answer holds the indices of all bracket groups in order.
        exerciseJson.answers.add(Answer(currentItems, audio = sentence.audio))
        exerciseJson.subject = subject
        exerciseJson.subjectPinyin = subjectPinyin
        exerciseJson.items = exerciseItems
        if(!sentence.translation?.text.isNullOrEmpty()){
            val mutableList: MutableList<String> = mutableListOf()
            mutableList.add( sentence.translation?.text ?: "" );
            exerciseJson.translation = Translation(null, null, null, null,mutableList)
        }

        templateType.title = context.getString(R.string.flashcard_title2)

        // Types 2 and 5 add the image, types 3, 6 and 9 add the audio, and types 13 and 14 replace
        // the subject with the translation. Any other value leaves the exercise text-only.
        when (exerciseType) {
            2 -> {
                exerciseJson.image = sentence.image?:""
                templateType.config.image = true
            }
            3 -> {
                exerciseJson.audio = sentence.audio?:""
            }
            5 -> {
                exerciseJson.image = sentence.image?:""
                templateType.config.image = true
            }
            6 -> {
                exerciseJson.audio = sentence.audio?:""
            }
            9 -> {
                exerciseJson.audio = sentence.audio?:""
            }
            13 -> {
                exerciseJson.subject = sentence.translation?.text?:""
            }
            14 -> {
                exerciseJson.subject = sentence.translation?.text?:""
            }
        }

        newExercise.data = JSON.toJSONString(exerciseJson)
        newExercise.type = templateType
        return newEntity
    }
    /**
     * Builds a "xktc" exercise from the sentence's xktc text. It is produced only when the allowed
     * types include "10".
     */
    private fun createXktcEntity(
        context: Context,
        entity: LessonEntity,
        sentence: LessonSentence
    ): LessonEntity? {
        if( sentence.exercise_config?.xktc.isNullOrEmpty() ) return null

        // 获取允许的类型
        val enabledTypesStr = entity.entity_data?.exercise_config?.enabled_types
            .takeIf { !it.isNullOrEmpty() }
            ?: sentence.exercise_config?.enabled_types

        val specifiedType = "10"
        val enabledTypes = enabledTypesStr?.split(",")
        // The match is exact and untrimmed, so " 10" in "9, 10" does not enable it.
        if(enabledTypes?.contains(specifiedType) != true) return null

        val newEntity = LessonEntity()
        newEntity.entity_type = "exercise"
        newEntity.id = entity.id
        newEntity.entity_id = entity.entity_id
        newEntity.coin = entity.coin
        newEntity.coinx = entity.coinx
        val newExercise = ExerciseModel()
        newEntity.exercise_entity = newExercise

        val templateType = BaseExrType()
        templateType.config.itemsPinyin = true
        templateType.config.repost = 1
        templateType.config.answerAudio = true
        templateType.config.translation = ConfigTranslation(1)
        templateType.template = "xktc"

        val exerciseItems = ArrayList<ExerciseItem>()
        val currentItems = ArrayList<Int>()
        // 字与拼音的含义
        // 字
        val wordList = sentence.exercise_config?.xktc?.let { ui.ViewUtils.splitWords(it) };
        // 拼音
        val pinyinList = sentence.pinyin?.let { ui.ViewUtils.splitWords(it) };
        var subject = ""; var subjectPinyin = ""
        var answer = ""; var answerPinyin = ""
        var temType = false
        // Each piece adds to subject, answer and the answer list. The answer list gets 0 at a
        // bracket start and -1 for a piece containing "_".
        wordList?.forEachIndexed { index, character  ->
            if(character.startsWith("[") && !temType) {
                temType = true
                subject += "__ "
                subjectPinyin += "__ "
                currentItems.add(0)
            } else if (character?.contains("_") == true) {
                // For "_" pieces, a leading underscore puts the blank before the word ("_w" gives
                // "__ w") and any other position puts it after ("w_" gives "w __"). Pinyin is
                // added only for the word part.
                currentItems.add(-1)
                if(character?.startsWith("_") == true){
                    subject += "__ "
                    subjectPinyin += "__ "
                }
                val word = character?.replace("_", "") ?: ""
                if(word.isNotEmpty()){
                    subject += "${word} "
                    if (pinyinList != null && index < pinyinList.size) {
                        subjectPinyin += "${pinyinList[index]} " // 安全访问拼音
                    }
                }
                if(character?.startsWith("_") == false){
                    subject += "__ "
                    subjectPinyin += "__ "
                }
            } else if (!temType) {
                subject += "$character "
                if (pinyinList != null && index < pinyinList.size) {
                    subjectPinyin += "${pinyinList[index]} " // 安全访问拼音
                }
            }

            // Answer text keeps growing across every bracket group and is never reset, unlike in
            // xctk.
            if(temType){
                answer += "${character.replace("[","").replace("]","")} "
                if (pinyinList != null && index < pinyinList.size) {
                    answerPinyin += "${pinyinList[index]} " // 安全访问拼音
                }
            }
            if(character?.endsWith("]") == true){
                temType = false
            }
        }

        // Exactly one item is built, even when the answer text is empty.
        val nextItem = ExerciseItem()
        nextItem.text = answer.trim()
        nextItem.pinyin = answerPinyin.trim()
        exerciseItems.add(nextItem)
        val exerciseJson = ExerciseJson()
        // answer is the integer list, e.g. [0, -1] for one bracket group followed by one blank
        // piece.
        exerciseJson.answer = currentItems
        exerciseJson.items = exerciseItems
        exerciseJson.subject = subject.trim()
        exerciseJson.subjectPinyin = subjectPinyin.trim()
        exerciseJson.answerAudio = sentence.audio
        if(!sentence.translation?.text.isNullOrEmpty()){
            val mutableList: MutableList<String> = mutableListOf()
            mutableList.add( sentence.translation?.text ?: "" );
            exerciseJson.translation = Translation(null, null, null, null,mutableList)
        }

        templateType.title = context.getString(R.string.xktc)
        newExercise.data = JSON.toJSONString(exerciseJson)
        newExercise.type = templateType

        return newEntity
    }

    /**
     * Builds a single-choice question ("xzt") for wordEntity from wordList. At least two choices
     * are needed.
     */
    private fun createXztEntity(
        context: Context,
        entity: LessonEntity,
        wordEntity: LessonEntity,
        wordList: List<LessonEntity>
    ): LessonEntity? {
        if(wordList.size < 2) return null

        // 所有可用类型
        val allTypes = arrayListOf(1, 2, 3, 4)

        // 从 entity_data 读取 enabled_types
        val enabledTypesStr = wordEntity?.entity_data?.exercise_config?.enabled_types
        val enabledTypes = enabledTypesStr?.split(",")

        // 如果存在 enabled_types，只使用这些允许的类型
        val typesToUse = if (!enabledTypes.isNullOrEmpty()) {
            // Unparsable tokens are dropped, so "2,x" gives [2]. If every token fails the list is
            // empty and null is returned below.
            enabledTypes.mapNotNull { it.toIntOrNull() }.toMutableList()
        } else {
            allTypes // 如果没有配置，使用所有类型
        }

        // 获取上一题类型
        val lastType = wordEntity?.preExerciseType
        // The previous type is removed by value only while other types remain. [2, 3] with last
        // type 2 leaves [3]; [2] with last type 2 stays [2].
        if (lastType != null && typesToUse.size > 1) {
            typesToUse.remove(lastType) // 移除上一题类型
        }

        // 随机选一个新的类型
        if (typesToUse.isEmpty()) return null
        val currentType = typesToUse[random.nextInt(typesToUse.size)]
        // The chosen type is stored on the word entity, so the next question for the same word
        // object avoids it.
        wordEntity?.preExerciseType = currentType // 记录当前类型

        val newEntity = LessonEntity()
        newEntity.entity_type = "exercise"
        newEntity.coin = entity.coin
        newEntity.coinx = entity.coinx
        newEntity.id = entity.id
        newEntity.entity_id = entity.entity_id
        val newExercise = ExerciseModel()
        newEntity.exercise_entity = newExercise

        val templateType = BaseExrType()
        templateType.config.items = "line"
        templateType.config.repost = 1
        templateType.config.answerAudio = true
        templateType.template = "xzt"

        val xztItem = ExerciseJson()
        // Answer 0 relies on buildChoiceList always putting the current word first.
        xztItem.answer = 0
        xztItem.answerAudio = wordEntity?.word_entity?.audio?.trim() ?: ""

        // Types 1 and 4 list word text and pinyin as options: 4 prompts with the translation and 1
        // with the audio. Types 2 and 3 list translations: 2 prompts with audio plus its text and
        // pinyin, and 3 with the text and pinyin as subject.
        when (currentType) {
            1, 4 -> {
                if (currentType == 4) {
                    templateType.title = context.getString(R.string.zxt_type3)
                    xztItem.subject = wordEntity?.word_entity?.translation?.text?.trim() ?: ""
                } else {
                    templateType.title = context.getString(R.string.zxt_type4)
                    xztItem.audio = wordEntity?.word_entity?.audio?.trim() ?: ""
                }
                wordList.forEach {
                    val item = ExerciseItem()
                    item.text = it.word_entity?.text?.trim() ?: ""
                    item.pinyin = it.word_entity?.pinyin?.trim() ?: ""
                    xztItem.items.add(item)
                }
            }

            2, 3 -> {
                if (currentType == 2) {
                    templateType.title = context.getString(R.string.zxt_type1)
                    xztItem.audio = wordEntity?.word_entity?.audio?.trim() ?: ""
                    xztItem.audioText = wordEntity?.word_entity?.text?.trim() ?: ""
                    xztItem.audioPinyin = wordEntity?.word_entity?.pinyin?.trim() ?: ""
                } else {
                    templateType.title = context.getString(R.string.zxt_type2)
                    xztItem.subject = wordEntity?.word_entity?.text?.trim() ?: ""
                    xztItem.subjectPinyin = wordEntity?.word_entity?.pinyin?.trim() ?: ""
                }
                wordList.forEach {
                    val item = ExerciseItem()
                    item.text = it.word_entity?.translation?.text?.trim() ?: ""
                    xztItem.items.add(item)
                }
            }

            else -> return null // 没有符合类型
        }

        newExercise.data = JSON.toJSONString(xztItem)
        newExercise.type = templateType
        return newEntity

    }

    // 获取正常选择题
    private fun buildChoiceList(
        currentWord: LessonEntity,
        allWords: List<LessonEntity>
    ): List<LessonEntity> {
        // The result holds at most four words. It can be shorter when few distinct words exist,
        // and createXztEntity then needs at least two.
        val result = mutableListOf<LessonEntity>()
        result.add(currentWord) // 当前词始终在第一个
        val shuffled = allWords.shuffled() // 打乱所有词
        // A distractor must differ in text and pinyin and share no meaning token with the current
        // word, which also removes the current word itself from the shuffled list.
        val filtered = shuffled.filter { other ->
            val notSameWord = other.word_entity?.text?.trim() != currentWord.word_entity?.text?.trim()
            val notSamePinyin = other.word_entity?.pinyin?.trim() != currentWord.word_entity?.pinyin?.trim()
            val notSimilarMeaning = !hasCommonToken(other.word_entity?.translation?.text?.trim(),currentWord.word_entity?.translation?.text?.trim())
            notSameWord && notSamePinyin && notSimilarMeaning
        }
        // Up to three distractors are taken from the filtered list, in its shuffled order.
        for (word in filtered) {
            if (result.size < 4) result.add(word) else break
        }
        return result
    }

    // pdt 使用的词
    private fun collectEntitiesByIds(
        originEntity: LessonEntity,
        allEntity: List<LessonEntity>
    ): List<LessonEntity> {
        val wordEntity = mutableListOf<LessonEntity>()
        // Ids are matched against entity_id.toString() without trimming, so in "1, 2" the token "
        // 2" matches nothing. Unknown ids are ignored and the id order is kept.
        val entityIds = originEntity.entity_data?.entity_ids?.split(",")
        entityIds?.forEach { entityId ->
            // 根据 entityId 找到对应的词实体
            val targetWord = allEntity.firstOrNull { it.entity_id.toString() == entityId }
            if (targetWord != null) {
                val exists = wordEntity.any {
                    val sameWord = it.word_entity?.text?.trim() == targetWord.word_entity?.text?.trim()
                    val samePinyin = it.word_entity?.pinyin?.trim() == targetWord.word_entity?.pinyin?.trim()
                    val sameMeaning = it.word_entity?.translation?.text?.trim() == targetWord.word_entity?.translation?.text?.trim()
                    // A word is skipped if any one of text, pinyin or meaning equals a kept
                    // word's. Two null pinyins also count as equal.
                    sameWord || samePinyin || sameMeaning
                }
                if (!exists) {
                    wordEntity.add(targetWord)
                }
            }
        }
        return wordEntity
    }

    // 选择一个需要书写 iq_writing 的汉字
    private fun pickWritingCharacter(
        original: LessonEntity,
        allWords: List<LessonEntity>,
        pointsList: ArrayList<CharacterWriting>?,
        onSuccess: (wordEntity: LessonEntity, char: String) -> Unit
    ) {
        // Unlike collectEntitiesByIds, this gathers the referenced words without removing
        // duplicates.
        val wordEntity = mutableListOf<LessonEntity>()
        val entityIds = original.entity_data?.entity_ids?.split(",")
        entityIds?.forEach { entityId ->
            // 根据 entityId 找到对应的词实体
            val targetWord = allWords.firstOrNull { it.entity_id.toString() == entityId }
            if (targetWord != null) {
                wordEntity.add(targetWord)
            }
        }
        if (wordEntity.isEmpty()){
            return
        }
        // Shuffling makes both the fallback character and the winner among equal counts random.
        wordEntity.shuffle()
        var selectedWord: LessonEntity? = null
        var selectedChar: String = ""
        var bestCount = Int.MAX_VALUE

        // 初始：随机选第一个词的第一个字
        val randomChar = wordEntity[0].word_entity?.text
            ?.toCharArray()?.getOrNull(0)?.toString() ?: ""
        // The first character of the first word is the fallback. It is used when no character has
        // a usable count, even if it was already used.
        if (randomChar.isNotEmpty()) {
            selectedWord = wordEntity[0]
            selectedChar = randomChar
        }

        // 遍历所有词语的所有汉字，找点数最少的
        wordEntity.forEach { word ->
            word.word_entity?.text?.toCharArray()?.forEach { ch ->
                val writing = pointsList?.firstOrNull { it.text?.trim() == ch.toString() }
                // A missing entry or an unparsable practise_count gives -1, and such characters
                // are skipped.
                val count = writing?.practise_count?.toIntOrNull() ?: -1

                // return@forEach only skips this character, like continue. A lower count wins, and
                // on equal counts the first one found stays. For counts 3 and 1 the character with
                // 1 is chosen.
                if (count < 0) return@forEach // 没有写入点，跳过

                // ✅ 如果点数不是更少，直接跳过（不管字符用没用过）
                if (count >= bestCount) return@forEach

                // ✅ 如果点数更少，再检查是否重复
                if (usedCharacters.contains(ch.toString())) return@forEach

                // ✅ 记录选中的字
                bestCount = count
                selectedWord = word
                selectedChar = ch.toString()
            }
        }
        // The callback runs only when a character was chosen. Recording it lets later iq_writing
        // entities skip it among the counted characters.
        if (selectedWord != null && selectedChar.isNotEmpty()) {
            usedCharacters.add(selectedChar)
            onSuccess(selectedWord!!, selectedChar)
        }
    }

    // 句子 entity 轮询选择 xktc, xctk, pxt, lyt
    private val random = Random()
    /**
     * sentenceTypeIndex keeps advancing across sentences and across calls to entitiesCreate.
     * retryCount limits the recursive retries in createSentenceEntity.
     */
    private var sentenceTypeIndex = 0  // 顺序指针
    private var retryCount = 0  // 控制重试层数
    /**
     * The rotation holds 1, 3 and 4 only; type 2 (xktc) is tried only by the xktcFirst rule or
     * when the history is empty.
     */
    private val sentenceTypes = arrayListOf<Int>(
        1,             // xctk
        3, 4           // pxt, lyt
    )

    private fun createSentenceEntity(
        context: Context,
        entity: LessonEntity,
        wordEntity: LessonSentence,
        wordGrammarList: ArrayList<LessonWordGrammarEntity>?,
        xktcFirst: Boolean
    ): LessonEntity? {
        var entityNext: LessonEntity? = null
        // The default type is read from the rotation before any xktc attempt.
        var exerciseType = sentenceTypes[sentenceTypeIndex % sentenceTypes.size]

        // 计算是否满足 xktcFirst 策略
        if (xktcFirst) {
            entityNext = createXktcEntity(context, entity, wordEntity)
            if (entityNext != null) exerciseType = 2
        } else {
            // The last up to four entries are empty only when the whole history is empty, so
            // without xktcFirst only the first sentence of a run tries xktc.
            val lastElements = sentenceTypeHistory.subList(
                (sentenceTypeHistory.size - 4).coerceAtLeast(0),
                sentenceTypeHistory.size
            )
            if (lastElements.isEmpty()) {
                entityNext = createXktcEntity(context, entity, wordEntity)
                if (entityNext != null) exerciseType = 2
            }
        }

        // 避免这个 entity 使用当前类型
        val lastHistory = sentenceTypeHistory.findLast { it.entity_id == entity.entity_id }
        // If this entity's most recent type equals the chosen one, any built exercise is discarded
        // and the index moves on to the next rotation type.
        if (lastHistory?.type == exerciseType) {
            entityNext = null
            exerciseType = sentenceTypes[++sentenceTypeIndex % sentenceTypes.size]  // 切换到下一个类型
        }

        // 没有 entityNext 就重新生成
        if (entityNext == null) {
            entityNext = when (exerciseType) {
                1 -> createXctkEntity(context, entity, wordEntity, wordGrammarList)
                2 -> createXktcEntity(context, entity, wordEntity)
                3 -> createPxtEntity(context, entity, wordEntity)
                4 -> createLytEntity(context, entity, wordEntity)
                else -> null
            }
        }

        // 2️⃣ 严格按数组顺序推进（不随机）
        sentenceTypeIndex++

        if (entityNext != null) {
            // Only successes enter the history. On failure the method calls itself again, at most
            // sentenceTypes.size times per sentence, moving to the next type each time. With
            // xktcFirst set, each retry tries xktc again first.
            sentenceTypeHistory.add(SentenceTypeModel(entity.entity_id, exerciseType))
        } else if (retryCount < sentenceTypes.size) {
            // 3️⃣ 如果失败，递归重试（最多执行数组长度次）
            retryCount++
            entityNext = createSentenceEntity(context, entity, wordEntity, wordGrammarList, xktcFirst)
        }

        return entityNext
    }
    /**
     * A history entry recording which sentence type an entity received.
     */
    data class SentenceTypeModel(val entity_id: Int?, val type: Int)

    /**
     * A group of words together with its assigned matching type: "A", "B" or "C".
     */
    data class PDTTypeModel(val type: String, val list: List<LessonEntity>)

    /**
     * The history is cleared at the start of each entitiesCreate call; createSentenceEntity reads
     * and appends to it.
     */
    private val sentenceTypeHistory = ArrayList<SentenceTypeModel>()

    // 存放预定义的乱序组
    @get:JvmName("getPdtGroupMapValue")
    private val pdtGroupMap: HashMap<Int, Array<Int>> by lazy {
        /**
         * The group sizes of each entry add up to its key, e.g. 9 gives [3, 3, 3]. 15 is also the
         * fallback used for other sizes from 10 up.
         */
        hashMapOf(
            4 to arrayOf(4),
            5 to arrayOf(3, 2),
            6 to arrayOf(3, 3),
            7 to arrayOf(4, 3),
            8 to arrayOf(4, 4),
            9 to arrayOf(3, 3, 3),
            15 to arrayOf(4, 4, 4, 3)
        )
    }

    /**
     * The only accessor createPdtEntities uses for the lazily built table.
     */
    private fun getPdtGroupMap() : HashMap<Int, Array<Int>> {
        return pdtGroupMap
    }

    // 已经使用过的汉字
    private val usedCharacters = ArrayList<String>()

    // 最终组合
    fun entitiesCreate(
        context: Context,
        entities: List<LessonEntity>,
        wordGrammarArray: ArrayList<LessonWordGrammarEntity>?,
        pointsList: ArrayList<CharacterWriting>?
    ): List<LessonEntity> {
        val entityList = ArrayList<LessonEntity>()
        // The used characters and the history start empty for each call, while sentenceTypeIndex
        // is not reset.
        usedCharacters.clear()
        sentenceTypeHistory.clear()

        // =====================================================
        // 1️⃣ 提取所有 word 类型
        // =====================================================
        val allWordEntities = ArrayList<LessonEntity>()
        entities.forEach {
            if (it.entity_type == "word" && it.word_entity != null) {
                allWordEntities.add(it)
            }
        }

        val iqSentenceEntities = entities.filter { it.entity_type == "iq_sentence" }
        val iqSentenceEntitiesXktc = iqSentenceEntities.filter {
            !it.iq_sentence_entity?.exercise_config?.xktc.isNullOrEmpty()
        }
        // iq_sentence 类型的顺序
        sentenceTypes.shuffle()
        // When at most two sentences have an xktc config, every sentence tries xktc first, so
        // those few are not missed by the rotation.
        val xktcFirst = iqSentenceEntitiesXktc.size <= 2

        // =====================================================
        // 2️⃣ 遍历原始列表依次处理
        // =====================================================
        for (it in entities) {
            when (it.entity_type) {
                "iq_word" -> {
                    // 找到对应的词，生成选择题
                    val wordEntity = allWordEntities.firstOrNull { word -> word.entity_id == it.entity_id } ?: continue
                    // The choice list for the matched word comes from all words of the lesson.
                    val choiceList = buildChoiceList(wordEntity, allWordEntities)
                    val newItem = createXztEntity(context, it, wordEntity, choiceList)
                    if (newItem != null) {
                        entityList.add(newItem)
                    }
                }

                "iq_writing" -> {
                    // 变成 exercise
                    pickWritingCharacter(it, allWordEntities, pointsList) { newEntity, char ->
                        val newItem = createWritingEntity(context, it, newEntity, char)
                        if (newItem != null) {
                            // The exercise is added only from the callback, so an iq_writing with
                            // no usable character adds nothing.
                            entityList.add(newItem) // 替换当前 iq_writing
                        }
                    }
                }

                "iq_sentence" -> {
                    // 根据不同 exercise_config 类型生成不同题型
                    val sentence = it.iq_sentence_entity ?: continue
                    // Each sentence gets a fresh retry budget.
                    retryCount = 0
                    val newItem = createSentenceEntity(context, it, sentence, wordGrammarArray, xktcFirst)
                    if (newItem != null) {
                        entityList.add(newItem)
                    }
                }

                "iq_words" -> {
                    // 改成 exercise
                    val pdtEntities = collectEntitiesByIds(it, allWordEntities)
                    // One iq_words entity can expand into zero or several matching exercises.
                    val bundles = createPdtEntities(context, it, pdtEntities)
                    entityList.addAll(bundles)
                }

                else -> {
                    // 其他类型直接保持原样
                    entityList.add(it)
                }
            }
        }

        return entityList
    }

    /** The writing exercise of [char] from the word [newEntity], placed as [entity]; null without stroke data. */
    fun buildWriting(context: Context, entity: LessonEntity, newEntity: LessonEntity, char: String): LessonEntity? =
        createWritingEntity(context, entity, newEntity, char)

    /**
     * Builds a "writing" exercise for char within its word. It returns null without word data,
     * without character data, or below API 21.
     */
    private fun createWritingEntity(
        context: Context,
        entity: LessonEntity,
        newEntity: LessonEntity,
        char: String,
    ): LessonEntity? {

        newEntity.word_entity ?: return null

        var list = newEntity.word_entity?.characters

        if (list.isNullOrEmpty()) return null

        // On API levels below 21 no writing exercise is produced.
        if(Build.VERSION.SDK_INT < 21){
            return null
        }

        val lyEntity = LessonEntity().apply {
            entity_type = "exercise"
            id = entity.id
            entity_id = entity.entity_id
            coin = entity.coin
            coinx = entity.coinx
        }
        val exerciseModel = ExerciseModel()
        lyEntity.exercise_entity = exerciseModel

        val model = BaseExrType()
        model.title = context.getString(R.string.writing_title)
        model.config.repost = 1
        model.config.answerAudio = true
        model.template = "writing"

        val data = ExerciseJson()
        // The answer is the single character, while the subject, pinyin, audio and translation
        // describe the whole word.
        data.answer = char
        data.answerAudio = newEntity.word_entity?.audio?.trim() ?: ""
        data.subject = newEntity.word_entity?.text?.trim() ?: ""
        data.subjectPinyin = newEntity.word_entity?.pinyin?.trim() ?: ""
        data.classifyLabel = newEntity.word_entity?.classifyLabel?.trim() ?: ""
        data.characters = newEntity.word_entity?.characters
        data.translation = newEntity.word_entity?.translation

        exerciseModel.data = JSON.toJSONString(data)
        exerciseModel.type = model

        return lyEntity
    }
}
