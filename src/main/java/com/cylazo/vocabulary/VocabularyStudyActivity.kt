/*
 * Builds a shuffled vocabulary practice session from the lesson cached in VocabularyCache and
 * shows its exercises one at a time. It then submits a scored summary when the session ends.
 * initView wires the buttons and calls initData. initData picks a numeric type code for each word,
 * turns each resulting VocabularyTest into a LessonEntity, fills resultEntities and starts goNext.
 * The two result-event handlers keep a streak in pageIndex and add per-answer results to
 * vocabularyRecords. Wrongly answered entries are queued in repostEntities, and goNext appends
 * them once after the original list. Once the position passes the end, goNext totals the records,
 * derives accuracy and stars, and posts them to the submit endpoint.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.binding2.ActivityVocabularyStudyBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.EntityTemplateView
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.course.template.PracticeViewHolder
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.Result
import com.cylazo.ext.toJson2
import com.cylazo.ext.VocabularyCache
import com.cylazo.model.Answer
import com.cylazo.model.BaseExrType
import com.cylazo.model.ConfigTranslation
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.ExercisePDTModel
import com.cylazo.model.ExercisePDTModelItem
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.PTDAnswer
import com.cylazo.model.VocabularyRecord
import com.cylazo.model.VocabularyRecordSubmit
import com.cylazo.model.VocabularyResult
import com.cylazo.model.VocabularyTest
import com.cylazo.course.BaseCourseActivity
import com.cylazo.base.AppContextHolder
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.talk.TalkRequestCallback
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import ui.hide as gone
import app.ui3.getStringExtraOrEmpty as stringExtra
import ui.show as visible
import exercise.ExerciseFactory
import app.config.ExerciseGenerator
import app.config.StudyRecordManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import com.cylazo.R

/**
 * Relies on state held by BaseCourseActivity: currentTemplate, lastTime, pageIndex, alertDialog
 * and studyType. The handlers and goNext all read and write these fields.
 */
class VocabularyStudyActivity : BaseCourseActivity() {

    /**
     * Set once, when the wrong-answer round is appended in goNext. After that, goNext never
     * inserts the repost round again, and wrong answers are no longer queued for retry.
     */
    var hasReposted = false

    /** The back dialog's leave was confirmed (the screen then closes without asking again). */
    var exitConfirmed = false

    /** The page shown and what the feedback of the back dialog reports about it. */
    val position: Int
        get() = currentPosition
    /**
     * The entry currently shown, or null before the first goNext.
     */
    val cache: LessonEntity?
        get() = currentEntity
    /**
     * Returns the template view on screen, not a LessonEntity.
     */
    val currentLessonEntity: com.cylazo.course.template.ExerciseTemplateView<*>?
        get() = currentTemplate
    /**
     * The word attached to the current entry, or null when there is no entry or it carries no
     * word.
     */
    val currentVocabularyLesson: com.cylazo.model.LessonWordGrammarEntity?
        get() = currentEntity?.word_entity
    /**
     * The live session list. It grows by the repost entries once they are merged.
     */
    val lessonList: List<LessonEntity>
        get() = resultEntities
    /**
     * Returns the base class's templateKey.
     */
    val voiceDir: String
        get() = templateKey
    /**
     * Same path as the one set on the submit callback in goNext.
     */
    val LogApi = "/discover/vocabulary/submit"
    var extraLog = ""

    /** The learner's last recording of this lesson (sent with the feedback when there is one). */
    var userVoiceUrl = ""

    /**
     * Delegates to the factory's title lookup for the given exercise, which may be null.
     */
    fun exerciseLabel(exercise: com.cylazo.model.ExerciseModel?): String =
        com.cylazo.course.template.ExerciseTemplateFactory.getTemplateTitle(exercise)
    // 当前正在练习的条目，用于答错后加入 repostEntities
    var currentEntity: LessonEntity? = null
    /**
     * Starts at -1 so that the first goNext moves it to index 0.
     */
    var currentPosition = -1
    /**
     * Becomes true when the final submission starts. Every later goNext returns early, so the
     * totals and the request are produced only once.
     */
    var isTimerRunning = false
    /**
     * Start of the current answer-duration window. It is reset on resume, whenever a new exercise
     * is shown, and after each recorded answer.
     */
    var lastRecordTime = System.currentTimeMillis()
    /**
     * Created on first access from an initializer given this activity and the constant 21.
     */
    val binding by lazy { com.cylazo.talk.ActivityBindingInitializer(this, 21).invoke() as ActivityVocabularyStudyBinding }
    // 结果条目列表（根据词汇测试数据生成），在初始化数据时填充，供 goNext() 使用
    private val resultEntities = ArrayList<LessonEntity>()
    // 本轮答错的重测条目，原始练习完成后整合到 resultEntities 结尾
    private val repostEntities = ArrayList<LessonEntity>()
    // 词汇练习结果，按词汇ID聚合
    private val vocabularyRecords = ArrayList<VocabularyRecord>()
    // 开始时间（秒）
    private val startTimeSeconds = System.currentTimeMillis() / 1000

    /**
     * Returns false whatever isFinish is, so nothing is saved through this hook.
     */
    override fun saveProgress(isFinish: Boolean): Boolean {
        return false
    }

    /**
     * Night mode comes from the cached setting, falling back to the stored "nightSwitch" flag
     * (default false). The method returns true only when night mode is off.
     */
    override fun isWebAlphaActivity(): Boolean {
        val nightSwitch = AppPrefs.nightModeCache
                ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
        return !nightSwitch
    }

    /** 支付成功后解锁并继续 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // Unlocks and moves on. Whether goNext actually continues depends on the stored "vip"
        // value: if it is still not 1, the trial threshold check shows the lock again.
        binding.vipLockView.gone()
        alertDialog?.dismiss()
        goNext()
    }

    /**
     * Pauses the template, flushes study time since lastTime, pauses audio and triggers the
     * clock-in sync.
     */
    override fun onPause() {
        super.onPause()
        currentTemplate?.onStateChanged(true)
        saveStudyTime()
        pausePlayer()
        UserSync.fetchClockIn(this)
    }

    /**
     * Resets both clocks, so time spent paused counts neither as study time nor as answer
     * duration.
     */
    override fun onResume() {
        super.onResume()
        lastRecordTime = System.currentTimeMillis()
        currentTemplate?.onStateChanged(false)
        lastTime = System.currentTimeMillis()
        resumePlayer()
    }

    /**
     * Clears the wrong-word list so that it holds only words missed in this session.
     */
    override fun initView(state: Bundle?) {
        VocabularyCache.wrongWords.clear()

        // 关闭按纽
        binding.actionStop.setOnClickListener {
            showDebugDialog()
        }
        // 体验结束点击购买
        binding.vipLockView.setOnClickListener {
            // Shows the trial purchase dialog. onMessageEvent(PaySuccessEvent) dismisses it after
            // a payment.
            alertDialog = DialogUtil.showVipTryDialog(this@VocabularyStudyActivity, "\u8bcd\u6c47\u7ec3\u4e60\u8bd5\u5b66")
        }

        val vocabularySettingsListener = VocabularySettingsListener(this)
        binding.actionMoreView.setOnClickListener {
            vocabularySettingsListener.show()
        }

        // Flips the stored "showPinYin" flag (default true), saves it, and applies it to the icon
        // and the current template.
        binding.actionPinyin.setOnClickListener {
            val prefs = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
            val showPinYin = !prefs.getBoolean("showPinYin", true)
            prefs.edit().putBoolean("showPinYin", showPinYin).apply()
            setPinyinVisible(showPinYin)
        }

        // Applies the saved pinyin setting at start. No template exists yet, so only the icon
        // changes here.
        val showPinYin = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
        setPinyinVisible(showPinYin)

        // Back presses open the exit dialog instead of closing the screen.
        onBackPressedDispatcher.addCallback(this) {
            showDebugDialog()
        }
        // Builds the session and shows the first exercise.
        initData()
    }

    /**
     * Type codes in use are: 1–3 random word drills, 4 long-word exercise, 5 sentence-based
     * choice, 6 sentence ordering ("pxt"), 7 text matching, 8 listening matching, and 9
     * two-character word group ("pdtzc"). Every word yields one test of type 1–6. Group tests of
     * type 7/8 are emitted at positions set by the word count, and one type 9 test follows the
     * last word at level 3 and above.
     */
    fun initData() {
        //生成数据填充到结构体
        val data = VocabularyCache.lessonData ?: return
        val type_code = intent.stringExtra("type_code")
        // A missing level counts as 1, which disables the level-3 types unless type_code is
        // "hsk3".
        val levelId = data.level_id ?: 1

        // HSK3及以上才出例句、长词题型
        val isHsk3Plus = levelId >= 3 || type_code == "hsk3"

        // 生成词汇新数据
        val testList = ArrayList<VocabularyTest>()
        val exerciseList = ArrayList<LessonWordGrammarEntity>()
        // Shuffled in place, so both the question order and the even/odd split differ between
        // sessions.
        data.words?.shuffle()
        val random = ExerciseFactory.random
        // These flags limit type 4 and type 6 to at most one guaranteed use per group. They are
        // cleared each time a group test is emitted.
        var hasUsedLongWord = false
        var hasUsedSentence = false
        // -1 means no group type has been drawn for the current group yet.
        var exprLongWord = -1
        data.words?.forEachIndexed { index, entity ->
            var type = 0;
            // Even indices get a long-word exercise or a drill; odd indices lean toward sentence
            // types.
            type = if (index % 2 == 0) {
                // 偶数单词：长词练习或随机题型
                if ((entity.text?.length ?: 0) > 1 && levelId >= 3) {
                    val chars = entity.text?.toCharArray()
                    // Counts each character against the whole text; a count above 1 means some
                    // character appears twice.
                    val charRepeat = entity.text?.toCharArray()?.any {
                        var count = 0
                        for (s in chars!!) {
                            if (s == it) {
                                count++
                            }
                        }
                        count > 1
                    } ?: false
                    if (charRepeat) random.nextInt(3) + 1 else if (hasUsedLongWord) random.nextInt(4) + 1 else 4
                } else {
                    random.nextInt(3) + 1
                }
            } else {
                // 单数单词：优先例句
                val sentence = entity.sentences?.filter { !it.fragment.isNullOrEmpty() }?.firstOrNull()
                // Uses 6 on the group's first sentence word. After that it is 5 or 6 at random.
                if (sentence != null && isHsk3Plus) {
                    if (hasUsedSentence) {
                        random.nextInt(2) + 5
                    } else 6
                } else {
                    5
                }
            }
            // 例句中不含该词时改用其他题型
            if (type == 5 && entity.sentences?.firstOrNull { sentence -> sentence.text?.contains(entity.text ?: "") ?: false } == null) {
                val sentence = entity.sentences?.filter { !it.fragment.isNullOrEmpty() }?.firstOrNull()
                type = if (sentence != null && isHsk3Plus) {
                    6
                } else {
                    if ((entity.text?.length ?: 0) > 1 && isHsk3Plus) {
                        if (hasUsedLongWord) {
                            random.nextInt(4) + 1
                        } else 4
                    } else {
                        random.nextInt(3) + 1
                    }
                }
            }
            if (type == 4) {
                hasUsedLongWord = true
            }
            if (type == 6) {
                hasUsedSentence = true
            }

            // For types 1–5, holds the word itself plus up to three distractors. For type 6 it
            // stays empty.
            val subject = ArrayList<LessonWordGrammarEntity>()
            if (type <= 5) { //答案项：与题干不重义，与前面选项不重义
                subject.add(entity)
                val list = ArrayList<LessonWordGrammarEntity>()

                // 过滤：排除自身、文字相同、无释义、释义相近、拼音相同的单词
                val filtered = data.words!!.filterNot {
                    it.id == entity.id
                    || it.text?.trim() == entity.text?.trim()
                    || it.translation?.text.isNullOrEmpty()
                    || ExerciseFactory.csvIntersects(it.translation?.text?.trim(), entity.translation?.text?.trim())
                    || it.pinyin?.trim() == entity.pinyin?.trim()
                }

                // Type 5 draws distractors with the same character count (spaces removed) plus the
                // listed seed words. The seed words skip the filter above and are checked only by
                // the loop below.
                if (type == 5) {
                    // 去空格后长度与题干相同的单词
                    val sameLenList = filtered.filter {
                        it.text?.replace(" ", "")?.length == entity.text?.replace(" ", "")?.length
                    }
                    list.addAll(sameLenList)

                    // 补充 seed_ids 对应的单词
                    val seedIds = entity.seed_ids ?: ""
                    // seed_ids is a comma-separated id list, matched against each seed word's id
                    // as a string.
                    val seedIdList = seedIds.split(",")
                    val seedWords = data.seed_words?.filter { seedIdList.contains(it.id.toString()) } ?: emptyList()
                    list.addAll(seedWords)
                } else {
                    list.addAll(filtered)
                }

                list.shuffle() // 随机打乱，增加随机性和多样性
                // Accepts at most three distractors. A candidate is rejected if it shares any
                // character, the pinyin or the translation with an option already chosen. When
                // candidates run out, fewer than four options remain.
                var i = 0
                for (word in list) {
                    if (i < 3) {
                        if (subject.any {
                            with(ExerciseFactory) { it.text?.replace(" ", "").toString().containsAnyChar(word.text?.replace(" ", "").toString()) } ||
                            (!it.pinyin.isNullOrEmpty() && it.pinyin?.trim() == word.pinyin?.trim()) ||
                            (!it.translation?.text.isNullOrEmpty() && it.translation?.text?.trim() == word.translation?.text?.trim())
                        }) {
                            continue
                        }
                        subject.add(word)
                        i++
                    }
                }
            }
            // Shuffles the options so that the correct word's position varies.
            subject.shuffle()
            testList.add(VocabularyTest(null, type, 0, 0L, -1, entity, subject))

            // 组合题类型，7 或 8
            if (exprLongWord == -1) {
                // Each group draws text matching (7) or listening matching (8).
                exprLongWord = random.nextInt(2) + 7
            }

            // 与已收集单词冲突（同一单词、释义相近、拼音相同、含相同汉字）的列表
            val exist = exerciseList.filter {
                it.id == entity.id
                || ExerciseFactory.csvIntersects(it.translation?.text, entity.translation?.text)
                || it.pinyin == entity.pinyin
                || with(ExerciseFactory) { it.text?.replace(" ", "").toString().containsAnyChar(entity.text?.replace(" ", "").toString()) }
            }
            if (exist.isNullOrEmpty()) {
                // pdtzc(9)只记录2个汉字的单词
                if (exprLongWord == 9) {
                    if (entity.text?.replace(" ", "")?.length == 2) {
                        exerciseList.add(entity)
                    }
                } else {
                    // 释义不超过36字符
                    if ((entity.translation?.text?.length ?: 0) < 36) {
                        exerciseList.add(entity)
                    }
                }
            }

            // 按单词总数决定在哪些位置输出组合题
            val size = data.words!!.size
            // Decides where each group ends. For 12 words, groups close at indices 3, 7 and 11.
            // For 20 words, the else branch closes them at 4, 9, 14 and 19. For 6 words, they
            // close at 2 and 5. The last index always ends a group.
            val isEnd = if (size == 0 || size == 1) {
                false
            } else if (index == size - 1) {
                true
            } else when (size) {
                6 -> index == 2
                7, 8 -> index == 3
                9, 10 -> index == 4
                11, 12 -> index == 3 || index == 7
                13, 14 -> index == 4 || index == 9
                else -> if (size <= 5) index == size - 1 else (index + 1) % 5 == 0
            }
            // A group test needs at least two collected words. With fewer, nothing is emitted, and
            // the collected word and flags carry into the next group.
            if (isEnd && exerciseList.size > 1) {
                val subList = ArrayList<LessonWordGrammarEntity>()
                exerciseList.shuffle()
                subList.addAll(exerciseList)
                testList.add(VocabularyTest(null, exprLongWord, 0, 0L, -1, null, subList))
                exerciseList.clear()
                hasUsedSentence = false
                hasUsedLongWord = false
                exprLongWord = -1
            }

            // 最后一个单词时生成双字词 pdtzc 组合题
            val lastIndex = (data.words?.size?.minus(1)) == index
            // Emits one two-character group after the last word, at level 3 and above only.
            if (lastIndex && levelId >= 3) {
                val subList = ArrayList<LessonWordGrammarEntity>()
                // filter returns a new list, so shuffling the candidates leaves the word order
                // untouched.
                data.words?.filter { it.text?.replace(" ", "")?.length == 2 }?.let { candidates ->
                    Collections.shuffle(candidates)
                    // Picks 3 to 5 words. Each must share no character, translation or pinyin with
                    // words already picked. With fewer than 3 found, the test is dropped.
                    val pdtSentenceCount = random.nextInt(3) + 3  // 组合题的单词个数，3-5
                    candidates.forEach { word ->
                        // 确保组合题里的汉字、释义和拼音都不重复
                        if (subList.size < pdtSentenceCount) {
                            val exist = subList.firstOrNull {
                                with(ExerciseFactory) { it.text?.replace(" ", "").toString().containsAnyChar(word.text?.replace(" ", "").toString()) }
                                || ExerciseFactory.csvIntersects(it.translation?.text, word.translation?.text)
                                || it.pinyin == word.pinyin
                            }
                            if (exist == null) {
                                subList.add(word)
                            }
                        }
                    }
                    if (subList.size >= 3) {
                        testList.add(VocabularyTest(null, 9, 0, 0L, -1, null, subList))
                    }
                }
            }
        }

        // 题型转entity
        val entityList = ArrayList<LessonEntity>()
        testList.forEach { test ->
            when (test.type) {
                4 -> {
                    val ent = ExerciseFactory.createSentenceExercise(this@VocabularyStudyActivity, test)
                    ent?.let {
                        entityList.add(it)
                    }
                }
                // Builds the sentence-ordering exercise from the word's first sentence that has a
                // fragment.
                6 -> { // 例句排序题 (pxt)
                    var ent: LessonEntity? = LessonEntity()
                    ent?.entity_type = "exercise"
                    ent?.coin = 0.0
                    ent?.coinx = 0.0
                    ent?.id = test.subject?.id ?: 0
                    ent?.entity_id = test.subject?.id ?: 0
                    // The exercise id comes from the shared counter in ExerciseFactory, which is
                    // advanced right after, so each generated exercise gets its own id.
                    val exerciseModel = ExerciseModel(ExerciseFactory.exerciseIdCounter.toString())
                    ExerciseFactory.exerciseIdCounter++
                    ent?.exercise_entity = exerciseModel
                    val type = BaseExrType()
                    type.config.apply {
                        itemsAlgo = true
                        itemsPinyin = true
                        answerAudio = true
                        itemsAudio = false
                        repost = 1
                        showTranslation = ConfigTranslation(1)
                    }
                    type.template = "pxt"
                    type.config.aiChao = 2
                    val exerciseItems = ArrayList<ExerciseItem>()
                    val exerciseData = ExerciseJson(auto_generate_type = "sentence")
                    val sentences = test.subject?.sentences
                    val sentence = sentences
                            ?.firstOrNull { it.fragment?.isEmpty() == false }
                    sentence?.let {
                        val ids = ArrayList<Int>()
                        exerciseData.auto_generate_id = it.id.toIntOrNull()
                        // Only the first "^"-separated segment is used, for both the fragment and
                        // its pinyin.
                        val fragment_pinyin = it.fragment_pinyin?.split("^")?.firstOrNull()
                        it.fragment
                                ?.split("^")
                                ?.firstOrNull()
                                ?.let { fragment ->
                                    exerciseData.subject = sentence.translation?.fragment ?: ""
                                    val fs = fragment_pinyin?.split("|")
                                    // Each "|" piece becomes one item, paired with the pinyin
                                    // piece at the same index when there is one. The answer is the
                                    // stored order: "A|B|C" gives items A, B, C and answer [0, 1,
                                    // 2].
                                    fragment.split("|").forEachIndexed { index, s ->
                                        val e = ExerciseItem().apply {
                                            text = s.trim()
                                        }
                                        if (index < (fs?.size ?: 0)) {
                                            e.pinyin = fs?.get(index) ?: ""
                                        }
                                        exerciseItems.add(e)
                                        ids.add(index)
                                    }
                                }
                        exerciseData.answers?.add(
                                Answer(answer = ids, audio = it.audio)
                        )
                    }

                    // No items means there is no usable sentence, so the entry is dropped.
                    if (exerciseItems.isEmpty()) {
                        ent = null
                    } else {
                        exerciseData.items = exerciseItems
                        type.title = getString(R.string.pxt_word)
                        exerciseModel.data = exerciseData.toJson2()
                        exerciseModel.type = type
                    }
                    if (ent != null) {
                        entityList.add(ent)
                    }
                }
                // Each word becomes a left/right pair. The right side is always item type 8. The
                // left side is type 4 with text (code 7) or type 7 with audio (code 8). A pair is
                // kept only if neither side is similar to one already added.
                7, 8 -> {
                    //生成pdt题目,7-文字配对，8-听音配对
                    val pdtEnt = ExerciseFactory.createTemplateExercise(R.string.pdt, "pdt", this@VocabularyStudyActivity)
                    val pdtData = ExercisePDTModel(ArrayList(), ArrayList())
                    if (test.type == 7) {
                        test.items.forEach {
                            val exist = ExercisePDTModelItem().apply {
                                text = it.text
                                pinyin = it.pinyin
                                translation = it.translation?.text
                                type = 4
                                wordId = it.id
                            }
                            val source = ExercisePDTModelItem().apply {
                                text = it.text
                                pinyin = it.pinyin
                                translation = it.translation?.text
                                type = 8
                                wordId = it.id
                            }
                            if (!ExerciseGenerator.containsSimilarPdtItem(exist, pdtData.leftItems) &&
                                !ExerciseGenerator.containsSimilarPdtItem(source, pdtData.rightItems)) {
                                pdtData.leftItems?.add(exist)
                                pdtData.rightItems?.add(source)
                            }
                        }
                    } else {
                        // Code 8 switches the exercise type to listening.
                        pdtEnt.exercise_entity?.let {
                            it.type?.setListening()
                        }
                        test.items.forEach {
                            val exist = ExercisePDTModelItem().apply {
                                text = it.text
                                pinyin = it.pinyin
                                translation = it.translation?.text
                                audio = it.audio
                                type = 7
                                wordId = it.id
                            }
                            val source = ExercisePDTModelItem().apply {
                                text = it.text
                                pinyin = it.pinyin
                                translation = it.translation?.text
                                type = 8
                                wordId = it.id
                            }
                            if (!ExerciseGenerator.containsSimilarPdtItem(exist, pdtData.leftItems) &&
                                    !ExerciseGenerator.containsSimilarPdtItem(source, pdtData.rightItems)) {
                                pdtData.leftItems?.add(exist)
                                pdtData.rightItems?.add(source)
                            }
                        }
                    }
                    // Matching needs at least two pairs; otherwise the entry is dropped.
                    if ((pdtData.leftItems?.size ?: 0) > 1) {
                        pdtEnt.exercise_entity?.data = pdtData.toJson2()
                        entityList.add(pdtEnt)
                    }
                }
                // Only words of exactly two characters after trimming become items. Each item gets
                // a matching answer with the same text and translation.
                9 -> { // 双字词组合题 (pdtzc)
                    val pdtzcEnt = ExerciseFactory.createTemplateExercise(R.string.pdt_tkt, "pdtzc", this@VocabularyStudyActivity)
                    val exerciseData = ExerciseJson(auto_generate_type = "word")
                    exerciseData.answers = ArrayList()
                    test.items.forEach {
                        val text = it.text?.trim().orEmpty()
                        if (text.length == 2) {
                            val item = ExerciseItem().apply {
                                this.text = it.text?.trim() ?: ""
                                pinyin_unit = it.pinyin_unit?.trim() ?: ""
                                translation = it.translation?.text?.trim() ?: ""
                                wordId = it.id
                            }
                            if (!ExerciseGenerator.containsSimilarItem(item, exerciseData.items)) {
                                exerciseData.items.add(item)
                                exerciseData.answers?.add(
                                        Answer(
                                                text = item.text,
                                                translation = item.translation
                                        )
                                )
                            }
                        }
                    }
                    // Needs more than one item. The test subject is null for these tests, so the
                    // ids end up 0.
                    if (exerciseData.items.size > 1) {
                        pdtzcEnt.exercise_entity?.data = exerciseData.toJson2()
                        pdtzcEnt.id = test.subject?.id ?: 0
                        pdtzcEnt.entity_id = test.subject?.id ?: 0
                        entityList.add(pdtzcEnt)
                    }
                }
                else -> {
                    // Codes 1, 2, 3 and 5 go through the factory's vocabulary exercise builder.
                    val ent = ExerciseFactory.createVocabularyExercise(this@VocabularyStudyActivity, test)
                    ent?.let {
                        entityList.add(it)
                    }
                }
            }
        }

        // Stores the result and shows the first entry.
        resultEntities.addAll(entityList)
        goNext()
    }

    // 记录学习时长
    fun saveStudyTime() {
        // A zero lastTime only starts the clock; nothing is saved for that call.
        if (lastTime == 0L) {
            lastTime = System.currentTimeMillis()
            return
        }
        // The database gets whole seconds capped at 600, while the study record gets the raw
        // milliseconds. For 15 minutes, that is 600 and 900000.
        val tmpTime = System.currentTimeMillis() - lastTime
        val time = min(tmpTime / 1000, 600L)
        lastTime = System.currentTimeMillis()
        dbSaveUserStudyTime(time, studyType)
        // The lesson timer is updated only when both the lesson id and the type came with the
        // launch.
        if (lessonId.isNotEmpty() && lessonType.isNotEmpty()) {
            StudyRecordManager.addDuration(tmpTime, "finished_word_lesson", lessonId + "-" + lessonType)
        }
    }

    // 记录答题
    fun recordAnswers(answerList: ArrayList<PTDAnswer>?, result: Boolean) {
        // 基础分
        val baseScore = if (result) min(pageIndex - 1, 6).toDouble() else 0.0
        val corrects = answerList?.filter { it.result == true }?.size ?: 0
        val total = answerList?.size ?: 0

        // Shares the elapsed time evenly in whole seconds: 20 s over 4 answers gives 5 s each. A
        // result of 0 makes recordAnswer measure the duration itself.
        val duration = if (total > 0) (System.currentTimeMillis() - lastRecordTime) / (total * 1000) else 0L
        // 平分基础分
        val avgScore = if (result && corrects > 0) baseScore / corrects.toDouble() else 0.0
        var totalExp = 0.0
        answerList?.forEach { answer ->
            val tmpExp = if (result && answer.result == true) avgScore + 1 else 0.0
            totalExp += tmpExp
            recordAnswer(
                target_id = answer.id.toString(),
                res = if (answer.result == true) 1 else 0,
                coin = if (answer.result == true) 0.5 else 0.0,
                exp = tmpExp,
                duration = duration
            )
        }
        // Shows the exercise total after the per-answer displays made by recordAnswer.
        binding.coinLayout.showCoin(
                totalExp.toInt(),
                pageIndex,
                isComboEnabled(),
                false
        )
    }

    /** Whether the coin bar counts this answer into a combo (the base's current-combo check). */
    fun isComboEnabled(): Boolean = isCurrentCombo()

    // 记录答题
    fun recordAnswer(target_id: String, res: Int, coin: Double, exp: Double, duration: Long) {
        // Keeps one record per target id and appends each attempt to it. A word answered again in
        // the repost round therefore holds two results.
        val record = vocabularyRecords.firstOrNull { it.target_id == target_id }
        val item = record ?: VocabularyRecord(target_id, 0L, 0.0, 0.0, "word")
        // 记录单词作答结果
        var tmpDuration = duration
        // Without a given duration, uses the seconds since lastRecordTime, clamped to 0–300.
        if (duration <= 0L) {
            tmpDuration = max(0L, min(300L, (System.currentTimeMillis() - lastRecordTime) / 1000))
        }
        // Starts the next answer's window.
        lastRecordTime = System.currentTimeMillis()
        item.result.add(VocabularyResult(res, coin, exp, tmpDuration))
        if (record == null) {
            vocabularyRecords.add(item)
        }

        binding.coinLayout.showCoin(
                exp.toInt(),
                pageIndex,
                isComboEnabled(),
                false
        )
    }

    /**
     * Moving forward is always goNext.
     */
    override fun onNext() = goNext()

    /**
     * Three situations reach here: a payment, a finished exercise, and the continue button on the
     * repost divider.
     */
    fun goNext() {
        val entityList = resultEntities
        // 非会员体验状态时 完成一定比例后弹窗提示
        if (vipMode == 2) {
            val vip = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getInt("vip", 0)
            if (vip != 1 && (((currentPosition + 1) * 100) / entityList.size) >= vipPercentThreshold) {
                binding.vipLockView.visible()
                alertDialog = DialogUtil.showVipTryDialog(this@VocabularyStudyActivity, "\u8bcd\u6c47\u7ec3\u4e60\u8bd5\u5b66")
                return
            }
        }
        currentPosition++
        val repostList = repostEntities
        if (isTimerRunning) {
            return
        }

        // 保存记录-时长
        saveStudyTime()

        // 完成条数大于列表条数+重复条数
        if (currentPosition < 0 || currentPosition >= (entityList.size + repostList.size)) {
            binding.progressLayout.updateProgress(10, 10)
            isTimerRunning = true
            // request
            showLoadingDialog()

            // 汇总作答结果，记录答错的单词
            var totalDuration = 0L
            var totalExp = 0.0
            var totalCoin = 0.0
            var sucessCount = 0
            var failCount = 0
            vocabularyRecords.forEach { record ->
                var hasFail = false
                record.result.forEach {
                    // 计算总数
                    totalDuration += it.dur
                    totalExp += it.exp
                    totalCoin += it.coin
                    // 赋值使用
                    record.duration += it.dur
                    record.exp += it.exp
                    record.coin += it.coin

                    // Counts attempts, not words. A word missed once and then answered correctly
                    // adds one success and one failure.
                    if (it.res == 1) {
                        sucessCount++
                    } else {
                        failCount++
                        hasFail = true
                    }
                }

                // 答错的单词加入错词列表
                if (hasFail) {
                    // A record is matched to a lesson word by comparing the word id as a string
                    // with target_id. Each word is added to wrongWords at most once.
                    VocabularyCache.lessonData?.words?.find {
                        it.id?.toString() == record.target_id
                    }?.let { word ->
                        if (VocabularyCache.wrongWords.firstOrNull {
                            it.id == word.id
                        } == null) {
                            VocabularyCache.wrongWords.add(word)
                        }
                    }
                }
            }
            // star = 1 答对率1-59%,2 答对率60%-79%,3 答对率80%以上
            val totalCount = sucessCount + failCount
            // accuracyRate is an integer percentage. At 80, the second check sets 2 and the third
            // sets 3, so the result is 3. At 59 the result is 1. At 0, or when no answers were
            // recorded, no star is given.
            val accuracyRate = if (totalCount <= 0) 0 else (sucessCount * 100) / totalCount
            var star = 0
            if (accuracyRate in 1..59) star = 1
            if (accuracyRate in 60..80) star = 2
            if (accuracyRate >= 80) star = 3

            val record_submit = VocabularyRecordSubmit(
                    vid = lessonId,            // 课程id
                    stage = lessonType,        // 课程类型
                    begin_at = startTimeSeconds.toString(),    // 开始时间
                    finish_at = (System.currentTimeMillis() / 1000).toString(),   // 结束时间
                    duration = totalDuration.toString(),     // 总时长 单位：秒
                    accuracy = accuracyRate.toString(),     // 正确率 0-100
                    exp = totalExp.toInt().toString(),    // 总exp
                    coin = totalCoin.toInt().toString(),    // 总coin
                    stars = star,     // 星级
                    exr_count = totalCount.toString(),      // 总题数
                    exr_correct_count = sucessCount.toString()// 对题数
            )

            // Forwards the launch extras to the result callback, minus "nextLesson" and plus the
            // summary model.
            val bundle = Bundle().apply {
                this.putAll(this@VocabularyStudyActivity.intent.extras)
                this.remove("nextLesson")
                this.putSerializable("model", record_submit)
            }

            // Must be set before the params are built, because "data" is read from it below.
            record_submit.data = vocabularyRecords.toJson2()
            // 结束计时
            if (lessonId.isNotEmpty() && lessonType.isNotEmpty()) {
                StudyRecordManager.finish("finished_word_lesson", lessonId + "-" + lessonType)
            }

            val callback: HttpCallBack<*> = TalkRequestCallback(4, this@VocabularyStudyActivity, bundle)
            // Starts from the authenticated base params and adds every summary field. Signing is
            // called only once the map is complete.
            val params = ApiClient.buildAuthParams(true)
            params["vid"] = record_submit.vid
            params["stage"] = record_submit.stage
            params["begin_at"] = record_submit.begin_at
            params["finish_at"] = record_submit.finish_at
            params["duration"] = record_submit.duration
            params["accuracy"] = record_submit.accuracy
            params["exp"] = record_submit.exp
            params["coin"] = record_submit.coin
            params["stars"] = record_submit.stars.toString()
            params["exr_count"] = record_submit.exr_count
            params["exr_correct_count"] = record_submit.exr_correct_count
            params["data"] = record_submit.data ?: ""
            callback.api = "/discover/vocabulary/submit"
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().submitVocabulary(params))
            return
        }
        // 如果有重复条目，且已经完成所有原始练习，则插入重复训练入口
        if (!hasReposted && repostList.isNotEmpty() && currentPosition >= entityList.size) {
            hasReposted = true
            // 将重复条目加入 entityList 尾部继续弹出
            entityList.addAll(repostList)
            repostList.clear()
            // 插入重练提示
            binding.mainLayout.addView(EntityTemplateView(this@VocabularyStudyActivity, "repost", null))
            // its continue moves on, as the divider page (LayoutFy) does
            (binding.mainLayout.getChildAt(binding.mainLayout.childCount - 1) as EntityTemplateView).binding.fyContinueBtn.setOnClickListener { goNext() }
            currentPosition--
            return
        }
        // Entries that are not exercises, or whose template cannot be built, are skipped by
        // calling goNext again.
        val entity = entityList[currentPosition]
        currentEntity = entity
        // Progress counts against originals plus pending retries.
        binding.progressLayout.updateProgress(currentPosition, repostList.size + entityList.size)
        if (entity.entity_type == "exercise") {
            // 弹题型 停止播放音频
            stopPlayer()
            // 创建题型
            currentTemplate = ExerciseTemplateFactory.createTemplate(this@VocabularyStudyActivity, sourceFrom, entity, entity.exercise_entity, entity.lesson_type.toString(), PracticeViewHolder(), 1, null, null)
            // The answer-duration window starts when the exercise appears.
            lastRecordTime = System.currentTimeMillis()
            currentTemplate?.apply {
                this@VocabularyStudyActivity.binding.mainLayout.addView(this)
            } ?: let {
                goNext()
            }
        } else {
            goNext()
        }
    }

    /**
     * Supplies the root view of the binding to the base class.
     */
    override fun getContentView(): View {
        return binding.contentView
    }

    override fun onPrevious() = goPrevious()

    /**
     * Going back is disabled; the call does nothing.
     */
    fun goPrevious() {
        // 暂不返回上一题
        return
    }

    /**
     * Pauses the same way onPause does, then shows the exit dialog. Confirming closes the screen,
     * and dismissing resumes audio. The stored "openFastAnswerDebug" flag (default false) is
     * passed through.
     */
    fun showDebugDialog() {
        currentTemplate?.onStateChanged(true)
        saveStudyTime()
        pausePlayer()
        UserSync.fetchClockIn(this@VocabularyStudyActivity)
        val openFastAnswerDebug = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("openFastAnswerDebug", false)
        DialogUtil.showEmptyDialog(this@VocabularyStudyActivity, openFastAnswerDebug, false) {
            finish()
        }.apply {
            setOnDismissListener { resumePlayer() }
        }
    }

    // The launch extras the lazies below read once (VocabularyIntentReader: strategy, try_position, vid, stage).
    private val vocabulary_mode: Int get() = VocabularyIntentReader(this, 0).invoke() as Int
    /**
     * Each getter read builds a new reader. The lazies below read each value once.
     */
    private val vocabulary_percent: Int get() = VocabularyIntentReader(this, 1).invoke() as Int
    private val vocabulary_lesson_id: String get() = VocabularyIntentReader(this, 2).invoke() as String
    private val vocabulary_lesson_type: String get() = VocabularyIntentReader(this, 3).invoke() as String

    /**
     * A value of 2 turns on the trial gating in goNext.
     */
    private val vipMode by lazy { vocabulary_mode }
    /**
     * Completion percentage (0–100) that triggers the trial lock.
     */
    private val vipPercentThreshold by lazy { vocabulary_percent }
    val lessonId by lazy { vocabulary_lesson_id }
    val lessonType by lazy { vocabulary_lesson_type }

    /**
     * Swaps the toolbar icon and forwards the setting to the current template.
     */
    fun setPinyinVisible(show: Boolean) {
        if (show) {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_show)
        } else {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_hint)
        }
        currentTemplate?.onTemplateReady(show)
    }

    /**
     * Runs after each correct answer, and only when the lesson id and type are known. When a
     * config is cached and configReady is false, it goes straight to the handler and no request is
     * made.
     */
    fun loadAppConfig() {
        if (lessonId.isNotEmpty() && lessonType.isNotEmpty()) {
            val done = VocabularyStudyHandler(this, 1)
            val cached = LauncherIconUtil.config
            if (cached != null && !LauncherIconUtil.configReady) {
                done(cached)
                return
            }
            val callback = ApiCallBack(done, 0)
            com.huawei.hms.adapter.PrefsHelper.subscribe(com.huawei.hms.adapter.PrefsHelper.userAppConfigRequest(true, callback, "/v1/user/app-config"), callback)
        }
    }

    /**
     * A correct answer extends the streak. A wrong one resets it and, before the repost round
     * starts, queues the current entry for a retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        val isYes = event.result == Result.Yes
        if (isYes) {
            pageIndex += 1
            loadAppConfig()
        } else {
            pageIndex = 0
            if (!hasReposted) {
                currentEntity?.let { repostEntities.add(it) }
            }
        }
        // Exercises without an answer list are recorded as one answer under the entry id, or
        // "null" when there is none. Exp is min(pageIndex − 1, 6) + 1: 4 at a streak of 4, capped
        // at 7. A duration of 0 makes recordAnswer measure it.
        if (event.answerList.isNullOrEmpty()) {
            recordAnswer(
                target_id = currentEntity?.id?.toString() ?: "null",
                res = if (isYes) 1 else 0,
                coin = if (isYes) 0.5 else 0.0,
                exp = if (isYes) min(pageIndex.toLong() - 1, 6L) + 1.0 else 0.0,
                duration = 0
            )
        } else {
            // 记录单词
            recordAnswers(event.answerList, isYes)
        }
        playResultSound(event.result, pageIndex, event.audio)
    }

    /**
     * Matching exercises update the streak but are never queued for retry. All answers go through
     * recordAnswers; a null list records nothing and shows 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultPDTEvent) {
        val isYes = event.result == Result.Yes
        if (isYes) {
            pageIndex += 1
            loadAppConfig()
        } else {
            pageIndex = 0
        }
        val result = event.result == Result.Yes
        // 记录单词
        recordAnswers(event.answerList, result)
        playResultSound(event.result, pageIndex)
    }
}
