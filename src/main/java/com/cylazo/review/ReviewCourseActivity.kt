/*
 * Runs one review session: it asks the server for practice config and content, steps through a
 * list of lesson entities one page at a time, scores the answers that arrive as EventBus events,
 * and at the end submits the results and opens ResultActivity. The session type comes from the
 * intent's "type" extra, which selects word, grammar or lesson practice. Page changes always pass
 * through goNext, which updates the progress bar and then calls loadTemplate. loadTemplate may
 * splice generated exercises, divider entries, related entities and reposted exercises into
 * entities before it picks currentEntity, and it calls submitReview once nothing is left. Answer
 * events update the counters, the combo and the knowledge tallies in knowlList, then persist
 * through saveRecord; recordStudyTime measures study time across page changes, pauses and resumes.
 */
package com.cylazo.review

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CallBackDispatcher
import com.cylazo.character.CharacterHelper
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.ResultActivity
import com.cylazo.course.fragment.CharacterDialogFragment
import listener.AudioControl
import listener.ActionListener
import com.cylazo.course.model.DataResult
import com.cylazo.course.template.EntityTemplateView
import com.cylazo.course.template.ExerciseTemplateHelper
import com.cylazo.db.DBExpUtil
import com.cylazo.db.bean.UserData
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.dbSaveUserDataBean
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.db.dbUserDataBean
import com.cylazo.event.CoinEvent
import com.cylazo.event.ResultDWTKEvent
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.loadImage
import com.cylazo.ext.logMessage
import com.cylazo.ext.parseJsonArray
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.toJson2
import com.cylazo.guide.WelcomeActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.util.UserSync
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.model.FyEntity
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.RecordInfo
import com.cylazo.model.UserKnowlDataModel
import com.cylazo.model.UserKnowlModel
import com.cylazo.model.WordCharacter
import com.cylazo.review.model.ReviewUtil
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stack.ActivityStack
import app.config.ExerciseGenerator
import app.config.ProgressManager
import app.config.StudyRecordManager
import ui.ViewUtils
import app.binding2.ActivityCourseReviewBinding
import java.util.Collections

/**
 * Hosts the review screen and implements View.OnClickListener for the fixed toolbar and
 * action-panel buttons; the companion holds static helpers that take the activity as their first
 * argument.
 */
class ReviewCourseActivity: BaseCourseActivity(), View.OnClickListener {

    /**
     * The binding is built on first access and reused after that; the binding getter casts the
     * lazy value to the review layout binding on every read.
     */
    val bindingLazy = lazy(ActivityBindingInflater(this, 24))
    val binding: ActivityCourseReviewBinding
        get() = bindingLazy.value as ActivityCourseReviewBinding

    companion object {
        const val ZERO_CODE = 0

        //答错的练习在本轮结束后追加复现
        @JvmStatic
        fun addRepostExercise(activity: ReviewCourseActivity, entity: LessonEntity?) {
            // Only an entity whose exercise config has repost > 0 is queued. That count is then
            // set to 0, so a wrong answer on the reposted copy does not queue it a second time.
            // The first time the queue is filled, the result of n0("repost") is put in front, so
            // loadTemplate takes it before the queued exercises. A null entity or a missing config
            // leaves the queue unchanged.
            val list = activity.repostList
            if (entity != null) {
                val repost = entity.exercise_entity?.type?.config?.repost ?: 0
                if (repost > 0) {
                    entity.exercise_entity?.type?.config?.repost = 0
                    if (list.size == 0) {
                        list.add(activity.n0("repost"))
                    }
                    list.add(entity)
                    list.size
                }
            }
        }

        @JvmStatic
        fun setWriteVisible(activity: ReviewCourseActivity, visible: Boolean) {
            // Shows the write button on the action panel when visible is true and hides it (gone)
            // otherwise. The writeButtonVisible setter routes through here.
            if (visible) {
                ViewUtils.visible(activity.binding.actionPanel.actionPanelWrite)
                return
            }
            ViewUtils.gone(activity.binding.actionPanel.actionPanelWrite)
        }

        /** The first practice batch arrived (CallBackDispatcher 6): start with its lesson. */
        @JvmStatic
        fun startReview(activity: ReviewCourseActivity, lesson: Lesson) = onLessonLoaded(activity, lesson)

        /**
         * Only the first lesson is taken: once activity.lesson is set, later calls do nothing, so
         * later batches do not restart the page flow.
         */
        @JvmStatic
        fun onLessonLoaded(activity: ReviewCourseActivity, lesson: Lesson) {
            if (activity.lesson == null) {
                activity.lesson = lesson
                // In test mode no progress bean is read or written. Otherwise a bean stored for
                // this review type is resumed, or a new one is filled in and saved.
                if (!activity.isCourseFinished) {
                    val bean = activity.getUserDataBean()
                    if (bean != null) {
                        activity.userDataBean = bean
                    } else {
                        activity.userDataBean.coll_id = ReviewUtil.reviewLearnLid.toString()
                        val index = activity.currentIndex
                        // A negative index (-1 before any page has been shown) is stored as
                        // position 0.
                        if (index < 0) {
                            activity.userDataBean.position = 0
                        } else {
                            activity.userDataBean.position = index
                        }
                        activity.userDataBean.type = activity.reviewType
                        val uid = PrefsHelper.getString(0, "CylaZo", "uid", "")
                        activity.userDataBean.uid = uid ?: ""
                        val level = CharacterHelper.getPreferences(0, "level", "key", "CylaZo").getString("level", "")
                        activity.userDataBean.level = level ?: ""
                        val currentTimeMillis = System.currentTimeMillis()
                        val l = 1000L
                        // begin_at holds whole seconds as a string and updateTime holds whole
                        // seconds as a Long. For example, 1700000000123 ms gives "1700000000".
                        activity.userDataBean.begin_at = (currentTimeMillis / l).toString()
                        activity.userDataBean.updateTime = System.currentTimeMillis() / l
                        val newBean = activity.userDataBean
                        newBean.data_ver = ""
                        newBean.extras = ""
                        dbSaveUserDataBean(newBean)
                    }
                    activity.currentIndex = activity.userDataBean.position - 1
                }
                // With no entities there is nothing to show, so the screen shows a toast and
                // closes before goNext runs.
                if (activity.entities.isEmpty()) {
                    ViewUtils.showToast(activity, activity.getString(R.string.no_data))
                    activity.finish()
                    return
                }
                // Index -1 lets goNext's increment land on entity 0, and clearing ignoreNext keeps
                // that first goNext from being dropped.
                activity.currentIndex = -1
                activity.ignoreNext = false
                activity.goNext()
            }
        }

        /**
         * Always hides the listen-speed panel and shows the top buttons. Text mode shows the text
         * toggle and makes listen and speak invisible, which keeps their space. Other modes hide
         * the text toggle and show listen and speak. Help and image are hidden in both cases.
         */
        @JvmStatic
        fun setTextMode(activity: ReviewCourseActivity, isText: Boolean) {
            ViewUtils.gone(activity.binding.actionPanel.actionPanelListenSpeed)
            ViewUtils.visible(activity.binding.topBtnLayout)
            if (isText) {
                ViewUtils.gone(activity.binding.actionHelp)
                ViewUtils.gone(activity.binding.actionImage)
                ViewUtils.visible(activity.binding.actionTxtView)
                ViewUtils.invisible(activity.binding.actionPanel.actionPanelListen)
                ViewUtils.invisible(activity.binding.actionPanel.actionPanelSpeak)
                return
            }
            ViewUtils.gone(activity.binding.actionHelp)
            ViewUtils.gone(activity.binding.actionImage)
            ViewUtils.gone(activity.binding.actionTxtView)
            ViewUtils.visible(activity.binding.actionPanel.actionPanelListen)
            ViewUtils.visible(activity.binding.actionPanel.actionPanelSpeak)
        }
    }

    /**
     * Counts non-pdt exercises left during the first pass; updateProgress weighs each one at 0.3
     * of a word.
     */
    var exerciseCount = 0
    /**
     * Adds up the sub-question count of each PDT answer (right plus wrong).
     */
    var pdtCount = 0
    /**
     * Counts exercises left while the repost round is on.
     */
    var repostCount = 0
    /**
     * The coin, exp and right/error totals grow as events arrive, and submitReview overwrites them
     * with the totals it reads back from the stored results.
     */
    var coinTest = 0.0
    var coinSpeak = 0.0
    var coinWrite = 0.0
    var expTotal = 0.0
    /**
     * The highest combo reached in this session.
     */
    var maxCombo = 0
    var rightTotal = 0
    var errorTotal = 0
    var total = 0
    var lesson: Lesson? = null
    var mixedMode = false
    var forceExpand = false
    var isExpanded = false
    /**
     * Set once loadTemplate starts taking entities from repostList; from then on getReviewExp
     * halves the review exp.
     */
    var isRepostRound = false
    /**
     * The result of the last saveRecord (1 right, 2 wrong). loadTemplate uses 2 to insert related
     * entities and goNext uses it to show the grammar explanation. loadTemplate resets it to 0.
     */
    var nextAction = 0

    /** Runs one of the page's delayed steps (a ReviewCourseAction returns a value the delay drops). */
    fun runDelayed(delayMillis: Long, action: ReviewCourseAction) =
        com.cylazo.ext.runDelayed(this, delayMillis) { action() }

    /** The timeout listener's name for [errorTotal] (a timed-out exercise counts as an error). */
    var errorCount: Int
        get() = errorTotal
        set(value) {
            errorTotal = value
        }
    /** Set when the user leaves from the answer dialog (ReviewAnswerListener 0) before finishing. */
    @JvmField
    var actionHandled = false
    /** The lesson's local file folder the templates load from ("" reads the files by URL). */
    var localFileDir = ""
    /** The screenshot and the extra log a mistake report sends (as ECNUCourseActivity's filePath/extraLog). */
    var screenshotPath = ""
    var extraInfo = ""

    /**
     * learnedList, reviewedList and practicedList are only read in this class. Their sizes drive
     * isRoundComplete, the expansion threshold and the word-type progress bar.
     */
    val learnedList = ArrayList<Any>()
    val reviewedList = ArrayList<Any>()
    val practicedList = ArrayList<Any>()
    /**
     * wordList supplies remove_ids for later word batches and is used to match knowledge results
     * in submitReview.
     */
    val wordList = ArrayList<LessonWordGrammarEntity>()
    /**
     * Filled by goNext with each distinct grammar (compared by id) that the current entity
     * carries; submitReview matches knowledge results against it.
     */
    val grammarList = ArrayList<LessonWordGrammarEntity>()
    @get:JvmName("getUserDataBeanValue")
    var userDataBean = UserDataBean()
    /**
     * Entities waiting to have exercises built from them. When a round expands, they move into
     * usedEntities.
     */
    val pendingEntities = ArrayList<LessonEntity>()

    /** The words of the practice batches and their word entities (CallBackDispatcher 6 adds each batch). */
    val reviewWords: ArrayList<LessonWordGrammarEntity>
        get() = wordList
    val wordEntities: ArrayList<LessonEntity>
        get() = entityList

    /** The lesson the batches are merged into (the first batch's). */
    val reviewLesson: Lesson?
        get() = lesson

    /** The merged lesson as JSON, kept with the screen. */
    var lessonJson = ""

    fun cacheLesson(json: String) {
        lessonJson = json
    }
    /**
     * Entities that have already had exercises built; the training batch after expansion is
     * generated from all of them.
     */
    val usedEntities = ArrayList<LessonEntity>()
    /**
     * Exercises answered wrong, waiting for the repost round; index 0 is taken first.
     */
    val repostList = ArrayList<LessonEntity>()

    var isWordMode = true

    /**
     * The round size used when no words were picked beforehand. isRoundComplete handles the value
     * 10 with fixed break points.
     */
    var wordCount = 10

    /**
     * Upper bound on the per-question value that getQuestionExp returns.
     */
    var maxQuestionExp = 20.0

    //复习类型：单词、语法
    var reviewType = ""

    var knowlType: String? = ""
    /**
     * The lesson id is resolved on first access by ReviewCourseAction 2 and then reused. Requests
     * add it only when it is non-empty, except the lesson practice request, which always sends it.
     */
    val lessonIdLazy = lazy(ReviewCourseAction(this, 2))
    val lessonId: String
        get() = lessonIdLazy.value as String

    /**
     * Right and wrong tallies per knowledge item, kept as numeric strings. getLocalKnowl and the
     * PDT handler add entries, and submitReview sends the list as knowl_data.
     */
    val knowlList = ArrayList<UserKnowlModel>()

    /**
     * Review exp per right answer is reviewExpBase × reviewExpRate: 0.71 × 1.0 = 0.71 with the
     * defaults, halved in the repost round.
     */
    var reviewExpBase = 0.71

    var reviewExpRate = 1.0

    /**
     * Question exp starts at questionExpBase and grows by questionExpStep for each further right
     * answer in a row.
     */
    var questionExpBase = 2.0

    var questionExpStep = 0.3

    //语法讲解页是否可以显示
    var showGrammarIntro = true

    // The names ReviewCourseCallback, ReviewCourseAction and ReviewAnswerListener use for the fields above.
    var baseExpPerAnswer: Double
        get() = reviewExpBase
        set(value) { reviewExpBase = value }
    var expMultiplier: Double
        get() = reviewExpRate
        set(value) { reviewExpRate = value }
    var initialComboExp: Double
        get() = questionExpBase
        set(value) { questionExpBase = value }
    var comboExpStep: Double
        get() = questionExpStep
        set(value) { questionExpStep = value }
    var batchSize: Int
        get() = wordCount
        set(value) { wordCount = value }
    var maxExpCap: Double
        get() = maxQuestionExp
        set(value) { maxQuestionExp = value }
    val knowlEntities: ArrayList<LessonWordGrammarEntity>
        get() = wordList
    var withExtraLessons: Boolean
        get() = mixedMode
        set(value) { mixedMode = value }
    /** Set by goNext and cleared 300 ms later (ReviewCourseAction 0/1): a second next in between is dropped. */
    var allMastered: Boolean
        get() = ignoreNext
        set(value) { ignoreNext = value }
    val freshList: ArrayList<Any>
        get() = reviewedList
    val exerciseQueue: ArrayList<LessonEntity>
        get() = pendingEntities
    val hardList: ArrayList<Any>
        get() = practicedList
    var forceNextStage: Boolean
        get() = forceExpand
        set(value) { forceExpand = value }
    var isPracticeMode: Boolean
        get() = isWordMode
        set(value) { isWordMode = value }
    val currentPosition: Int
        get() = currentIndex

    fun getOrCreateKnowlModel(): UserKnowlModel? = getLocalKnowl()

    fun setPinyinVisible(show: Boolean) = showPinyin(show)

    fun setTranslationVisible(show: Boolean) = setTrVisible(show)

    fun wrapAsLessonEntity(entity: LessonWordGrammarEntity): LessonEntity = createReviewEntity(entity)

    // The names the page's template loader (loadTemplate4) uses.
    val lessonPath: String
        get() = localFileDir
    /**
     * Setting it also shows or hides the write button at once.
     */
    var writeButtonVisible = false
        set(value) {
            field = value
            setWriteVisible(this, value)
        }

    fun setActionPanelVisibility(isText: Boolean) = setTextMode(this, isText)

    // Outside loadTemplate: a lambda there would take the compiler's name ReviewCourseActivity$loadTemplate$4,
    // which the entry click that ReviewClickListener calls holds.
    private val dividerContinue = View.OnClickListener { goNext() }

    var currentEntity: LessonEntity? = null
    /**
     * -1 means no page has been shown yet; goNext increments it before loading the page.
     */
    var currentIndex = -1
    var comboCount = 0
    var isCourseFinished = false
    var isTimerRunning = false
    /**
     * Drops a second goNext that arrives before the delayed reset.
     */
    var ignoreNext = false
    var templateLoaded = false
    var stopEnabled = true
    /**
     * The back dialog that saveProgress shows. It is kept so that saveProgress and onResume can
     * test whether it is showing.
     */
    var loadingDialog2: android.app.Dialog? = null
    var currentType = ""
    var lessonTitle: String = ""
    var progressMax = 0
    /**
     * The sub-second part of the elapsed time that recordStudyTime has not yet turned into whole
     * seconds.
     */
    var remainderMillis = 0L
    /**
     * The moment study time was last counted up to; recordStudyTime measures from it.
     */
    var lastRecordTime = System.currentTimeMillis()
    val entities: ArrayList<LessonEntity> get() = entityList

    //连续答对时逐题增加，不超过上限
    fun getQuestionExp(): Double {
        // No combo and a first right answer both give the base. For example, combo 5 gives 2.0 + 4
        // × 0.3 = 3.2, and combo 70 gives 22.7, which is capped to 20.0.
        val base = if (comboCount > 0) {
            questionExpBase + (comboCount - 1) * questionExpStep
        } else {
            questionExpBase
        }
        return if (base > maxQuestionExp) {
            maxQuestionExp
        } else {
            base
        }
    }

    fun getReviewExp(): Double {
        // With the defaults this returns 0.71 in a normal round and 0.355 in the repost round.
        return if (isRepostRound) {
            //若是回答错误的轮次则除以2
            reviewExpBase * reviewExpRate / 2
        } else {
            reviewExpBase * reviewExpRate
        }
    }

    fun getLocalKnowl(): UserKnowlModel? {
        // Looks the model up by both knowl_id and knowl_type. A missing one is created with "0"
        // rights and "0" wrongs and kept in knowlList, so later calls reuse it. If either key is
        // missing the result is null, and saveRecord then skips the tally.
        return if (currentEntity?.knowl_id.isNullOrEmpty() || currentEntity?.knowl_type.isNullOrEmpty()) {
            //复习的单个实体数据不完整
            null
        } else {
            var model = knowlList.firstOrNull { it.knowl_id == currentEntity?.knowl_id && it.knowl_type == currentEntity?.knowl_type }
            if (model == null) {
                model = UserKnowlModel(currentEntity?.knowl_type, currentEntity?.knowl_id, "0", "0")
                knowlList.add(model)
            }
            model
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without MainActivity on the activity stack, the screen opens WelcomeActivity and closes
        // itself before reading any extras.
        if (ActivityStack.getInstance().findActivity(MainActivity::class.java) == null) {
            ViewUtils.startActivity(this, WelcomeActivity::class.java, false)
            finish()
            return
        }
        reviewType = ViewUtils.getStringExtra(intent, "type")
        knowlType = ViewUtils.getStringExtra(intent, "knowl_type")
        intent.getBooleanExtra("isAiModel", true)
        // The config request is sent before the views are set up; its answer comes back through
        // ReviewCourseCallback.
        requestConfig(ReviewCourseCallback(this))
        ExerciseGenerator.random.nextInt(10)
        // Clears the generator's seen keys and reshuffles its default types, so each session
        // starts with a new order.
        ExerciseGenerator.seenKeys.clear()
        Collections.shuffle(ExerciseGenerator.defaultTypes)
        initBase()
        binding.actionPanel.actionPanelListen.setCirclePlay(false)
        binding.actionPanel.actionPanelListenSpeed.setCirclePlay(true)
        currentType = "/v10/lesson/data"
        templateState.timerView = binding.actionTimerView
        templateState.textView = binding.actionSkip
        templateState.imageView = binding.actionImage

        // The "isTest" extra puts the screen in test mode. Test mode clears currentType, shows the
        // skip button, and skips the progress bean and study-time recording.
        isCourseFinished = intent.getBooleanExtra("isTest", false)
        resources.getStringArray(R.array.titlePageTitle)
        resources.getStringArray(R.array.titlePageContent)

        if (isCourseFinished) {
            currentType = ""
            //允许跳过
            val actionTestSkip = binding.actionTestSkip
            ViewUtils.visible(actionTestSkip)
            actionTestSkip.setOnClickListener(ReviewCourseClickListener(this,0))
        }//end if

        val speedSelect = AppSettings.getBooleanPref("speedSelect", true)
        binding.actionPanel.actionPanelListen.setSpeedMode(speedSelect)
        currentTemplate?.onRecordingChanged(speedSelect)
        showPinyin(AppSettings.getBooleanPref("showPinYin", true))
        setTrVisible(AppSettings.getBooleanPref("trShowOrHint", true))

        if (AppSettings.getBooleanPref("trShowOrHint", false)) {
            binding.actionTxtView.setImageResource(R.mipmap.kewen_txt_show)
        } else {
            binding.actionTxtView.setImageResource(R.mipmap.kewen_txt_hint)
        }
        binding.actionStop.setOnClickListener(this)
        binding.actionHelp.setOnClickListener(this)
        binding.actionPanel.actionPanelLeft.setOnClickListener(this)
        binding.actionPanel.actionPanelRight.setOnClickListener(this)
        binding.actionPanel.actionPanelSpeak.setOnClickListener(this)
        binding.actionPanel.actionPanelWrite.setOnClickListener(this)
        binding.actionPinyin.setOnClickListener(this)
        binding.actionTrView.setOnClickListener(this)

        binding.grammarContinueView.setOnClickListener(ReviewCourseClickListener(this,3))
        val optionsListener = ReviewSettingOptionsListener(this)
        binding.actionMoreView.setOnClickListener(ReviewClickListener(this, optionsListener))
        binding.actionTimerView.setCompleteListener(ReviewCourseActionListener(this))
        //答案显示开关
        if (PrefsHelper.getBoolean(0, "CylaZo", "openFastAnswerDebug", false)) {
            ViewUtils.visible(binding.testLayout)
            binding.testSuccessView.setOnClickListener(ReviewCourseClickListener(this,1))
            binding.testErrorView.setOnClickListener(ReviewCourseClickListener(this,2))
        }

        //删除此次复习之前的所有记录
        val userDataBean = getUserDataBean()
        if (userDataBean != null) {
            userDataBean.getData().forEach { userDataModel: UserData ->
                for (userResult in userDataModel.getResult()) {
                    dbDeleteUserResult(userResult)
                }
                dbDeleteUserData(userDataModel)
            }
            userDataBean.delete()
        }
    }//end initView

    /**
     * 复习最开始获取配置
     */
    private fun requestConfig(callback: HttpCallBack<*>) {
        // lid is added only when non-empty. Every parameter is added before signParams, the order
        // each request in this class keeps.
        val lid = lessonId
        val params = ApiClient.buildAuthParams(true)
        if (lid.isNotEmpty()) {
            params["lid"] = lid
        }
        callback.api = "/v6/practice/config"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(
            callback,
            ApiClient.getApiInterface().getPracticeConfig(params)
        )
    }//end requestConfig

    fun requestWordPractice(ids: String, isFirst: Boolean) {
        val knowlType = this.knowlType
        // Ids of words already in wordList go out as remove_ids, so a later batch does not return
        // words already fetched. The first call passes isFirst = true to CallBackDispatcher 6.
        val choiceIds = ReviewUtil.getChoiceIds(wordList)
        val callback: HttpCallBack<*> = CallBackDispatcher(this, isFirst, 6)
        val params = ApiClient.buildAuthParams(true)
        if (ids.isNotEmpty()) {
            params["ids"] = ids
        }
        if (!choiceIds.isNullOrEmpty()) {
            params["remove_ids"] = choiceIds
        }
        if (!knowlType.isNullOrEmpty()) {
            params["knowl_type"] = knowlType
        }
        callback.api = "/v6/practice/word"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(
            callback,
            ApiClient.getApiInterface().getPracticeWord(params)
        )
    }

    /**
     * The ids of words picked beforehand are sent with word and grammar requests. Word reviews go
     * through requestWordPractice. Grammar reviews always send ids, even when empty. Any other
     * type falls through to lesson practice, keyed by lid. Each branch records a studyType
     * preference, which is empty for lesson practice.
     */
    fun loadData() {
        val choiceIds = ReviewUtil.getChoiceIds(VocabularyCache.selectedWords)
        if (reviewType == ReviewUtil.wordType) {
            PrefsHelper.putString(0, "CylaZo", "studyType", getString(R.string.course_word))
            requestWordPractice(choiceIds, true)
            return
        }
        if (reviewType == ReviewUtil.grammarType) {
            PrefsHelper.putString(0, "CylaZo", "studyType", getString(R.string.course_grammar))
            // Grammar and lesson reviews leave word mode.
            isWordMode = false
            val knowlType = this.knowlType
            val grammarType = ViewUtils.getStringExtra(intent, "grammar_type")
            val callback: HttpCallBack<*> = ReviewCourseCallback(this, 1)
            val params = ApiClient.buildAuthParams(true)
            params["ids"] = choiceIds
            if (!knowlType.isNullOrEmpty()) {
                params["knowl_type"] = knowlType
            }
            if (grammarType.isNotEmpty()) {
                params["grammar_type"] = grammarType
            }
            callback.api = "/v6/practice/grammar"
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(
                callback,
                ApiClient.getApiInterface().getPracticeGrammar(params)
            )
            return
        }
        PrefsHelper.putString(0, "CylaZo", "studyType", "")
        isWordMode = false
        val lid = lessonId
        val knowlType = this.knowlType
        val callback: HttpCallBack<*> = ReviewCourseCallback(this, 2)
        val params = ApiClient.buildAuthParams(true)
        params["lid"] = lid
        if (!knowlType.isNullOrEmpty()) {
            params["knowl_type"] = knowlType
        }
        callback.api = "/v6/practice/lesson"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(
            callback,
            ApiClient.getApiInterface().getPracticeLesson(params)
        )
    }

    override fun onEntityShow() {
        super.onEntityShow()
        // Saves the shown entity against userDataBean each time a page is shown, with the test
        // flag passed along.
        ProgressManager.saveEntityRecord(isCourseFinished, currentEntity, userDataBean)
    }

    /**
     * 组装练习内容
     */
    fun loadTemplate() {
        try {
            ViewUtils.gone(binding.actionSkip)
            playStatusListener = null
            stopPlayer()
            resetState()
            val xs = VocabularyCache.selectedWords
            // For example, 6 picked words give 6, and no picked words give wordCount.
            val entityMaxCount = if (xs.size > 0) xs.size else wordCount
            val roundComplete = isRoundComplete()

            val aList = entities
            val bList = usedEntities
            // The round expands only once (isExpanded). Exercises built from the pending entities
            // are inserted at currentIndex, so they come next, and the pending entities move to
            // usedEntities.
            if ((roundComplete || forceExpand) && !isExpanded) {
                val exercises = ExerciseGenerator.buildReviewExercises(this, mixedMode, true, pendingEntities, lesson, false)
                bList.addAll(pendingEntities)
                pendingEntities.clear()
                aList.addAll(currentIndex, exercises)
                exercises.size

                // With picked words every list counts in full; without them practiced items count
                // half. For example, with wordCount 10, 4 reviewed, 3 learned and 6 practiced give
                // 4 + 3 + 3 = 10, which reaches 10 and adds the training batch.
                val expandNeed = if (xs.size > 0) {
                    practicedList.size + reviewedList.size + learnedList.size
                } else {
                    reviewedList.size + learnedList.size + practicedList.size / 2
                }

                if (expandNeed >= entityMaxCount || forceExpand) {
                    val o = exercises.size
                    // The training batch is built from all used entities. It goes right after the
                    // batch just inserted, behind the entry n0("training") returns.
                    val addExercises = ExerciseGenerator.buildReviewExercises(this, mixedMode, false, bList, lesson, true)
                    //扩充题型分界线
                    aList.add(currentIndex + o, n0("training"))
                    aList.addAll(currentIndex + o + 1, addExercises)
                    addExercises.size
                    isExpanded = true
                }//end if
            }//end if

            // After a wrong answer, the current entity's l1 and l2 entities are inserted right
            // after the last exercise. Both go in at the same index, so l2 ends up before l1; for
            // example, index 8 leaves l2 at 8 and l1 at 9.
            if (nextAction == 2) {
                // 上一题答错时，把关联的复现实体插到最后一个练习之后
                aList.lastOrNull { it.entity_type == "exercise" }?.let { lastExercise ->
                    val index = aList.indexOf(lastExercise) + 1
                    currentEntity?.l1Entity?.let { aList.add(index, it) }
                    currentEntity?.l2Entity?.let { aList.add(index, it) }
                }
            }
            nextAction = 0

            // An index past the end gives no entity, which the expanded check below turns into a
            // repost or a submit.
            currentEntity = if (currentIndex < aList.size) {
                aList[currentIndex]
            } else {
                aList.size
                null
            }
            currentEntity?.entity_type
            bList.size

            // After expansion, or once the list runs out, any entity that is neither an exercise
            // nor a fy entry ends the main run. Then the front of repostList is shown, or
            // submitReview is called when the queue is empty.
            if (isExpanded || currentEntity == null) {
                val entity = currentEntity
                if (entity == null || (entity.entity_type != "exercise" && !entity.isFy())) {
                    if (repostList.size > 0) {
                        //答错的练习追加
                        isRepostRound = true
                        currentEntity = repostList[0]
                        repostList.size
                        repostList.remove(currentEntity)
                    } else {
                        bList.size
                        submitReview()
                        return
                    }//end if
                }//end if
            }//end if
            // A fy entry with no fy_entity is skipped. ignoreNext is cleared first because the
            // goNext that got here has just set it.
            if (currentEntity?.isFy() == true) {
                if (currentEntity?.fy_entity == null) {
                    ignoreNext = false
                    goNext()
                    return
                }
                val fyEntity = currentEntity?.fy_entity
                if (fyEntity != null) {
                    binding.mainLayout.removeAllViews()
                    // Training and repost dividers are shown as an EntityTemplateView inside the
                    // main layout. Other fy entries use the full-screen title page.
                    if (fyEntity.type == "training" || fyEntity.type == "repost") {
                        currentTemplate = EntityTemplateView(this, fyEntity.type ?: "", currentEntity)
                        ViewUtils.visible(binding.mainContent)
                        binding.mainLayout.addView(currentTemplate)
                        // its continue moves on, as the divider page (LayoutFy) does
                        (currentTemplate as EntityTemplateView).binding.fyContinueBtn.setOnClickListener(dividerContinue)
                    } else {
                        showTitlePage(fyEntity)
                    }//end if
                }//end if
                return
            }//end if

            // The template itself is loaded in a coroutine on the lifecycle scope after the main
            // layout is cleared.
            templateLoaded = false

            lifecycleScope.launch {
                binding.mainLayout.removeAllViews()
                loadTemplate4()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            e.message
        }//end try...catch
    }//end loadTemplate

    //出题进度条
    fun updateProgress() {
        // Word reviews show weighted progress. After expansion, the bar is full when the repost
        // round has emptied its queue, or, before that round, when the queue is empty and the
        // current entity is the last exercise.
        val isLearnWordType = reviewType == ReviewUtil.wordType
        val aList = entities
        val zList = repostList
        if (isLearnWordType) {
            val max = progressMax
            if (isExpanded) {
                if (isRepostRound) {
                    if (zList.size == 0) {
                        binding.progressLayout.updateProgress(max, max)
                        return
                    }
                } else {
                    if (zList.size == 0) {
                        val indexIndex = aList.indexOf(currentEntity)
                        val bIndexIndex = aList.indexOfLast { it.entity_type == "exercise" }
                        if (indexIndex == bIndexIndex) {
                            //最后一个练习时进度设置为最大
                            binding.progressLayout.updateProgress(max, max)
                            return
                        }//end if
                    }//end if
                }//end if
            }//end if
            val xs = VocabularyCache.selectedWords
            // For example, with wordCount 10 and no picked words: 4 practiced give 4/20 = 0.2, 3
            // reviewed plus 2 learned give 5/50 = 0.1, 5 exercises give 0.15, and 6 PDT
            // sub-questions add 0.06. The sum of 0.51 with max 100 shows 51.
            val charMax = (if (xs.size > 0) xs.size else wordCount).toDouble()
            val practicedResult = if (xs.size > 0) practicedList.size / charMax else practicedList.size / (2 * charMax)
            val wordResult = (reviewedList.size + learnedList.size) / (5 * charMax)
            val exerciseResult = exerciseCount * 0.3 / charMax
            val otherResult = (pdtCount + repostCount) * 0.1 / charMax + exerciseResult
            binding.progressLayout.updateProgress(((practicedResult + wordResult + otherResult) * max).toInt(), max)
            return
        }//end if
        // Other reviews show the current index out of the entities plus the queued reposts.
        val index = if (currentIndex < 0) 0 else currentIndex
        binding.progressLayout.updateProgress(index, aList.size + zList.size)
    }

    fun submitReview() {
        // isTimerRunning lets submitReview run only once, even if several pages reach the end.
        if (isTimerRunning) {
            return
        }
        isTimerRunning = true
        val bundle = Bundle()

        //清除历史上传历史
        VocabularyCache.recordList.clear()

        // For word reviews, each collection of the lesson gets the full entity list, including the
        // inserted exercises.
        if (reviewType == ReviewUtil.wordType) {
            lesson?.collections?.forEach {
                it.entities = entities
            }
        }

        val userData = getUserDataBean()
        val lesson = this.lesson
        val resultModel = DataResult()
        var reviewTotalExp = 0.0
        //计算经验值
        if (userData != null) {
            userData.data = null
            // Sums the exp of every stored result. Coins go to write for type 1, speak for type 2
            // and test for any other type; res 1 counts as right and res 2 as wrong.
            userData.getData()?.forEach { userDataModel: UserData ->
                userDataModel.result = null
                if (!userDataModel.getResult().isNullOrEmpty()) {
                    for (userResult in userDataModel.getResult()) {
                        reviewTotalExp += userResult.exp ?: 0.0
                        userResult.coin?.toDouble()?.let {
                            when (userResult.type?.toIntOrNull()) {
                                1 -> {
                                    resultModel.coinWrite += it
                                }
                                2 -> {
                                    resultModel.coinSpeak += it
                                }
                                else -> {
                                    resultModel.coinTest += it
                                }
                            }
                        }
                        when (userResult.res) {
                            1 -> {
                                resultModel.rightTotal++
                            }
                            2 -> {
                                resultModel.errorTotal++
                            }
                        }
                    }
                }//end for
                // Recordings stored with each UserData are parsed and gathered into the result for
                // the result screen.
                if (!userDataModel.recordJson.isNullOrEmpty()) {
                    val data = userDataModel.recordJson
                    val recordInfoList = parseJsonArray(RecordInfo::class.java, data)
                    recordInfoList?.let { resultModel.recordList.addAll(it) }
                }
            }//end for
        }//end if

        val lid = userData?.coll_id
        val lessonKey = "-" + lesson?.lesson_id
        var hasAllReviewExp: Boolean
        var finalNewExp: Double
        // A lesson review (empty type) has no daily cap and records its exp under "-" plus the
        // lesson id. Word and grammar reviews are capped by the exp already earned in the last 24
        // hours.
        if (reviewType.isEmpty()) {
            hasAllReviewExp = false
            finalNewExp = reviewTotalExp
        } else {
            var oldExp = DBExpUtil.getExpRecord24HourAndClearOld(reviewType)
            ProgressManager.logMessage("oldExp:$oldExp reviewType:$reviewType")
            AliyunLogger.logInfo("handReviewExp", "lid:$lid oldExp:$oldExp reviewType:$reviewType maxDayExp:${ProgressManager.maxDayExp}")
            //每天复习经验上限
            val maxDayExp = ProgressManager.maxDayExp
            finalNewExp = maxDayExp
            // For example, with maxDayExp 30, oldExp 25 and 12 earned, the total reaches 30, so
            // only 5 is granted. With oldExp 35 the old value is clamped to 30, hasAllReviewExp
            // becomes true and 0 is granted.
            if (oldExp > maxDayExp) {
                oldExp = maxDayExp
                hasAllReviewExp = true
            } else {
                hasAllReviewExp = false
            }//end if
            if (oldExp < 0) {
                oldExp = 0.0
            }
            var nowReviewCalculateExp = reviewTotalExp
            if (reviewTotalExp + oldExp >= maxDayExp) {
                nowReviewCalculateExp = maxDayExp - oldExp
            }
            if (nowReviewCalculateExp > maxDayExp) {
                hasAllReviewExp = true
            } else {
                finalNewExp = nowReviewCalculateExp
            }//end if
        }//ed
        if (finalNewExp < 0) {
            finalNewExp = 0.0
        }//ed
        // The value is recorded before rounding. For example, 0.4 is stored as 0.4 but shown as
        // 1.0.
        if (reviewType.isEmpty()) {
            DBExpUtil.addExpRecord(lessonKey, finalNewExp, lid)
        } else {
            DBExpUtil.addExpRecord(reviewType, finalNewExp, lid)
        }//ed
        if (finalNewExp > 0 && finalNewExp < 1) {
            finalNewExp = 1.0
        }
        AliyunLogger.logDebug("handReviewExp","计算经验值 lid:$lid exp:$finalNewExp expTotal:$reviewTotalExp learnedType:-1 reviewType:$reviewType hasAllReviewExp:$hasAllReviewExp")
        resultModel.expTotal = finalNewExp
        resultModel.hasAllReviewExp = hasAllReviewExp
        ProgressManager.logMessage("====resultModel.ability:${resultModel.ability}")
        ProgressManager.logMessage("====词汇:${resultModel.ability.wordAbility}")
        ProgressManager.logMessage("====语法:${resultModel.ability.grammarAbility}")
        ProgressManager.logMessage("====口语:${resultModel.ability.spokenAbility}")
        ProgressManager.logMessage("====内容:${resultModel.ability.contentAbility}")
        expTotal = resultModel.expTotal
        coinTest = resultModel.coinTest
        coinSpeak = resultModel.coinSpeak
        coinWrite = resultModel.coinWrite
        rightTotal = resultModel.rightTotal
        errorTotal = resultModel.errorTotal
        // Tells the user the daily cap was reached only when nothing was earned this time.
        if (resultModel.hasAllReviewExp && expTotal <= 0) {
            val mToast = Toast.makeText(applicationContext, getString(R.string.exp_all_today_word_grammar), Toast.LENGTH_LONG)
            mToast.show()
        }

        total = resultModel.errorTotal + resultModel.rightTotal
        bundle.putSerializable("ability", resultModel.ability)
        VocabularyCache.recordList.addAll(resultModel.recordList)

        if (lessonId.isNotEmpty() && userData != null) {
            userData.coll_id = lessonId
        }

        bundle.putAll(intent.extras!!)
        bundle.putBoolean("hasAllReviewExp", resultModel.hasAllReviewExp)
        bundle.putDouble("expTotal", expTotal)
        bundle.putDouble("coinTest", coinTest)
        bundle.putDouble("coinSpeak", coinSpeak)
        bundle.putDouble("coinWrite", coinWrite)
        bundle.putInt("rightTotal", rightTotal)
        bundle.putInt("errorTotal", errorTotal)
        bundle.putInt("total", total)
        bundle.putBoolean("isReview", true)
        // Integer percent. For example, 7 right out of 9 gives 700 / 9 = 77; no answers give 0.
        val accuracy = if (total == 0) 0 else minOf(rightTotal * 100 / total, 100)
        if (userData != null) {
            userData.accuracy = accuracy.toString()
        }

        // Recordings are cleared from the data before it is serialized; they go to the result
        // screen through VocabularyCache.recordList.
        userData?.data?.forEach { userDataModel ->
            userDataModel.recordJson = ""
        }

        val lessonWordResultJson = if (knowlList.isEmpty()) null else knowlList.toJson2()
        val sailedWordList = ArrayList<LessonWordGrammarEntity>()
        val sailedGrammarList = ArrayList<LessonWordGrammarEntity>()

        // Only items that have been answered get a percent. For example, 3 rights and 1 wrong give
        // 75. A word entity that carries data is listed as grammar, and grammarList matches are
        // listed as grammar too, each id once.
        knowlList.forEach { word ->
            val totalCount = (word.rights?.toIntOrNull() ?: 0) + (word.wrongs?.toIntOrNull() ?: 0)
            if (totalCount > 0) {
                val entity = wordList.firstOrNull { it.id.toString() == word.knowl_id }
                if (entity != null) {
                    entity.resultPercent = (word.rights?.toIntOrNull() ?: 0) * 100 / totalCount
                    entity.resultRightCount = word.rights?.toIntOrNull() ?: 0
                    entity.resultErrorCount = word.wrongs?.toIntOrNull() ?: 0
                    //带有 data 的按语法处理
                    if (!entity.data.isNullOrEmpty()) {
                        if (!sailedGrammarList.any { it.id == entity.id }) {
                            sailedGrammarList.add(entity)
                        }
                    } else {
                        if (!sailedWordList.any { it.id == entity.id }) {
                            sailedWordList.add(entity)
                        }
                    }
                }
                val grammarEntity = grammarList.firstOrNull { it.id.toString() == word.knowl_id }
                if (grammarEntity != null) {
                    grammarEntity.resultPercent = (word.rights?.toIntOrNull() ?: 0) * 100 / totalCount
                    grammarEntity.resultRightCount = word.rights?.toIntOrNull() ?: 0
                    grammarEntity.resultErrorCount = word.wrongs?.toIntOrNull() ?: 0
                    if (!sailedGrammarList.any { it.id == grammarEntity.id }) {
                        sailedGrammarList.add(grammarEntity)
                    }//end if
                }//end if
            }
        }
        // The result caches are replaced only when there is something new; otherwise the earlier
        // lists stay.
        if (sailedWordList.isNotEmpty()) {
            VocabularyCache.resultWords.clear()
            VocabularyCache.resultWords.addAll(sailedWordList)
        }//ed
        if (sailedGrammarList.isNotEmpty()) {
            VocabularyCache.resultGrammars.clear()
            VocabularyCache.resultGrammars.addAll(sailedGrammarList)
        }//ed
        var dataJson = ""
        if (userData != null) {
            dataJson = userData.toJson2()
        }
        // Exp is sent truncated to whole units, and the three coin totals are sent summed.
        val exps = expTotal.toInt().toString()
        val coins = (coinSpeak + coinTest + coinWrite).toString()
        val callback: HttpCallBack<*> = SwitchedHttpCallBack(26, userData, this)
        val params = ApiClient.buildAuthParams(true)
        params["data"] = dataJson
        if (lessonWordResultJson != null && lessonWordResultJson.isNotEmpty()) params["knowl_data"] = lessonWordResultJson
        params["exps"] = exps
        params["coins"] = coins
        callback.api = "/v6/practice/submit"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(
            callback,
            ApiClient.getApiInterface().submitPractice(params)
        )
        bundle.putInt("accuracy", accuracy)
        stopEnabled = false
        // Outside test mode, study time is recorded one last time, the local records of this
        // review are deleted (results, then data, then the bean) and the finish event is logged.
        if (!isCourseFinished) {
            recordStudyTime()
            //删除本次复习的本地记录
            val entityCache = getUserDataBean()
            if (entityCache != null) {
                entityCache.getData().forEach { userDataModel ->
                    for (userResult in userDataModel.getResult()) {
                        dbDeleteUserResult(userResult)
                    }
                    dbDeleteUserData(userDataModel)
                }
                entityCache.delete()
            }
            StudyRecordManager.logEvent("finished_review_lesson", lessonId)
        }

        resultModel.toJson2()

        if (reviewType == ReviewUtil.wordType || reviewType == ReviewUtil.grammarType) {
            bundle.putString("reviewFrom", reviewType)
            if (reviewType == ReviewUtil.wordType) {
                PrefsHelper.putBoolean(0, "CylaZo", "reviewStatusMessage", false)
            }
        }
        // Opens the result screen with request code 12, then closes this screen.
        ViewUtils.startActivityForResult(this, ResultActivity::class.java, bundle, 12)
        finish()
    }

    /**
     * The progress bean is keyed by the fixed review lid together with the review type.
     */
    fun getUserDataBean(): UserDataBean? {
        return dbUserDataBean(ReviewUtil.reviewLearnLid.toString(), reviewType)
    }

    /**
     * 仅限于分类别复习使用
     * 是否需要扩充练习
     */
    fun isRoundComplete(): Boolean {
        // Applies only to word reviews that have not expanded yet, once at least one item is
        // reviewed or learned. Returning true triggers the expansion in loadTemplate.
        if (reviewType == ReviewUtil.wordType && !isExpanded) {
            val characterSize = reviewedList.size + learnedList.size
            if (characterSize != 0) {
                val vocabularyCache = VocabularyCache.selectedWords
                if (vocabularyCache.isNotEmpty()) {
                    // With picked words, the round is complete at every multiple of 3, or once
                    // practiced plus reviewed plus learned reaches the picked count.
                    if (characterSize % 3 != 0 && practicedList.size + characterSize < vocabularyCache.size) {
                        return false
                    }
                } else if (if (wordCount == 10) {
                        characterSize != 4 && characterSize != 7 && characterSize < 10
                    } else {
                        characterSize % 3 != 0 && practicedList.size / 2 + characterSize < wordCount
                    }
                ) {
                    return false
                }
                return true
            }
        }
        return false
    }

    fun createReviewEntity(entity: LessonWordGrammarEntity): LessonEntity {
        // Both entity_id and knowl_id take the item's id (0 when it is null), and knowl_type is
        // the review type, so getLocalKnowl can tally it. Word items fill word_entity. Grammar
        // items with data become "graphic", and those without data fill grammar_entity. Other
        // types only set the ids.
        val lessonEntity = LessonEntity()
        lessonEntity.entity_type = reviewType
        lessonEntity.entity_id = entity.id ?: 0
        lessonEntity.knowl_id = (entity.id ?: 0).toString()
        lessonEntity.knowl_type = reviewType
        if (reviewType == ReviewUtil.wordType) {
            lessonEntity.word_entity = entity
            return lessonEntity
        }
        if (reviewType == ReviewUtil.grammarType) {
            if (!entity.data.isNullOrEmpty()) {
                lessonEntity.entity_type = "graphic"
                lessonEntity.graphic_entity = entity
                return lessonEntity
            }
            lessonEntity.grammar_entity = entity
        }
        return lessonEntity
    }

    override fun onNext() = goNext()

    fun goNext() {
        // A goNext while the flag is set only clears it and returns, so a double tap advances one
        // page.
        if (ignoreNext) {
            ignoreNext = false
            return
        }
        ignoreNext = true
        //关闭计时
        ViewUtils.gone(binding.actionTimerView)
        binding.actionTimerView.cancel()
        // Clears isLoaded, one of the two flags that saveProgress checks before it shows the back
        // dialog.
        isLoaded = false

        recordStudyTime()

        //缓存所有语法
        val grammar = currentEntity?.grammar
        if (grammar != null) {
            if (!grammarList.any { it.id == grammar.id }) {
                grammarList.add(grammar)
            }//end if
        }//end if
        // After a wrong answer on an exercise with a grammar, the explanation overlay is shown
        // instead of the next page. showGrammarIntro is cleared first, so the next goNext
        // advances.
        if (showGrammarIntro && nextAction == 2) {
            if (currentEntity?.entity_type == "exercise" && currentEntity?.grammar != null) {
                showGrammarIntro = false
                //答错后显示该语法的详细介绍页，显示在遮罩层上
                binding.grammarContentView.removeAllViews()
                // The grammar is put in all three slots, so the explain template finds it
                // whichever one it reads.
                currentEntity?.let { it.grammar_entity = it.grammar }
                currentEntity?.let { it.graphic_entity = it.grammar }
                currentEntity?.let { it.grammar_explain_entity = it.grammar }
                val title = lessonTitle
                val entity = currentEntity
                val actionPanel = binding.actionPanel
                val actionImage = binding.actionImage
                val words = lesson?.sentence_words
                val view = ExerciseTemplateHelper.createExplainTemplate(this, title, entity, actionPanel, actionImage, words)
                binding.grammarContentView.addView(view)
                val layout = binding.grammarLayout
                // The overlay slides in only when the visibility check doesn't return 0.
                if (PrefsHelper.visibilityOf(layout, "grammarLayout", layout, "view") != 0) {
                    PrefsHelper.showWithAnimation(layout.context, com.jalvemex.library.R.anim.bottom_enter, layout, layout)
                }
                runDelayed(300L, ReviewCourseAction(this, 0))
                currentEntity?.grammar?.text
                return
            }//end if
        }//end if
        showGrammarIntro = true
        // The counters below read currentEntity before loadTemplate replaces it, so they count the
        // entity being left. PDT templates are counted through pdtCount instead.
        currentIndex++
        if (currentEntity?.entity_type == "exercise") {
            if (isRepostRound) {
                repostCount++
            } else {
                if (currentEntity?.exercise_entity?.type?.template != "pdt" && currentEntity?.exercise_entity?.type?.template != "pdtzc") {
                    exerciseCount++
                }
            }
        }
        updateProgress()
        loadTemplate()
        runDelayed(300L, ReviewCourseAction(this, 1))
    }

    override fun onPrevious() = goPrevious()

    fun goPrevious() {
        // Going back stops at index 0. It passes no debounce and changes no counters.
        if (currentIndex <= 0) {
            return
        }
        currentIndex--
        loadTemplate()
    }

    /**
     * 复习进行中记录用户数据
     */
    @JvmName("saveRecordResult")
    fun saveRecord(recordInfoList: ArrayList<RecordInfo>?, exp: Double, coin: Double, result: Int, interFace: Int, score: Double, sid: String?, nid: String = "", answer: String? = null, extra: String? = null, answerTimes: Int = 0) {
        val xpRecord = getLocalKnowl()
        if (xpRecord != null) {
            // Only results 1 and 2 change the tallies; other values leave them as they are. The
            // callers pass interFace 1 for write, 2 for speaking and 3 for tests.
            when (result) {
                //1 表示回答正确
                1 -> {
                    xpRecord.rights = ((xpRecord.rights?.toIntOrNull() ?: 0) + 1).toString()
                    xpRecord.data.add(UserKnowlDataModel(result.toString()))
                }
                //2 表示回答错误
                2 -> {
                    xpRecord.wrongs = ((xpRecord.wrongs?.toIntOrNull() ?: 0) + 1).toString()
                    xpRecord.data.add(UserKnowlDataModel(result.toString()))
                }
            }
        }

        // Keeps the result so the next goNext and loadTemplate can react to a wrong answer.
        nextAction = result
        currentEntity?.entity_id

        ProgressManager.saveResult(isCourseFinished, currentEntity, userDataBean, recordInfoList, exp, coin, result, interFace, score, sid, nid, answer, extra)

        // A listening exercise also uploads a listen record against the bean's coll_id.
        if (currentEntity?.exercise_entity?.type?.config?.listening == "1") {
            StudyRecordManager.uploadRecord("listen_exercise", "1", targetId = userDataBean.coll_id, extra = null)
        }
    }

    /**
     * 记录学习时长
     */
    @Synchronized
    fun recordStudyTime() {
        // Whole seconds are saved and the sub-second part carries over. For example, 400 ms left
        // over plus 2750 ms gives 3 s saved and 150 ms kept. One call saves at most 600 s. In test
        // mode, or before any time has been recorded, only the timestamps are reset.
        if (lastRecordTime != 0L && !isCourseFinished) {
            val dt = System.currentTimeMillis() - lastRecordTime
            val dm = minOf((remainderMillis + dt) / 1000, 600L)
            remainderMillis = (remainderMillis + dt) % 1000L
            lastRecordTime = System.currentTimeMillis()
            dbSaveUserStudyTime(dm, studyType)
            StudyRecordManager.addDuration(dt, "finished_review_lesson", lessonId)
            return
        }
        startTime = System.currentTimeMillis()
        lastRecordTime = System.currentTimeMillis()
    }

    fun showPinyin(show: Boolean) {
        if (show) {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_show)
        } else {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_hint)
        }
        // The current template is told too, so an open page updates without reloading.
        currentTemplate?.onTemplateReady(show)
    }

    fun showTitlePage(entity: FyEntity) {
        // Night mode uses the entry's night values, then its day values, then built-in defaults.
        // The strings must be in a form Color.parseColor accepts, such as #RRGGBB.
        val nightMode = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        val textColor: Int
        if (nightMode) {
            val backgroundColor = entity.night?.backgroundColor?.trim() ?: entity.backgroundColor?.trim() ?: "#FFEFE3"
            binding.titlePageLayout.setBackgroundColor(Color.parseColor(backgroundColor))
            binding.titlePageImage.loadImage(entity.night?.image ?: entity.image, 0, 0)
            textColor = Color.parseColor(entity.night?.textColor?.trim() ?: entity.textColor?.trim() ?: "#F9974C")
        } else {
            val backgroundColor = entity.backgroundColor?.trim() ?: "#FFEFE3"
            binding.titlePageLayout.setBackgroundColor(Color.parseColor(backgroundColor))
            binding.titlePageImage.loadImage(entity.image, 0, 0)
            textColor = Color.parseColor(entity.textColor?.trim() ?: "#F9974C")
        }
        binding.titlePageTitle.setTextColor(textColor)
        binding.titlePageContent.setTextColor(textColor)
        ViewUtils.setText(binding.titlePageTitle, entity.title)
        ViewUtils.setText(binding.titlePageContent, entity.content)
        binding.titlePageLayout.animation = AnimationUtils.loadAnimation(this, R.anim.page_title_enter)
        ViewUtils.visible(binding.titlePageLayout)
        // ReviewCourseAction 3 runs after the title page has been shown for 1.5 s.
        runDelayed(1500L, ReviewCourseAction(this, 3))
    }

    fun setTrVisible(show: Boolean) {
        // Saves the setting in the "CylaZo" preferences first, then updates the icon. Only
        // templates that implement ActionListener are told.
        val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
        val editor = sharedPreferences.edit()
        editor.putBoolean("trShowOrHint", show)
        editor.apply()
        binding.actionTrView.setImageResource(if (show) R.mipmap.tr_y else R.mipmap.tr_n)
        val template = currentTemplate
        if (template is ActionListener) {
            template.onOptionChanged(show)
        }
    }

    fun pauseStudy() {
        // Counts the time up to the pause before pausing the template, timer and player, then
        // fetches clock-in data.
        recordStudyTime()
        currentTemplate?.onStateChanged(true)
        binding.actionTimerView.isPaused = true
        pausePlayer()
        UserSync.fetchClockIn(this)
    }

    fun resumeStudy() {
        // Resetting both timestamps keeps the paused time out of the next recordStudyTime.
        startTime = System.currentTimeMillis()
        lastRecordTime = System.currentTimeMillis()
        currentTemplate?.onStateChanged(false)
        binding.actionTimerView.resume()
        resumePlayer()
    }

    /** The back dialog closed without leaving: the study paused by saveProgress goes on. */
    fun onDialogClosed() {
        resumeStudy()
    }

    /**
     * 判断点击返回时是否保存进度
     */
    override fun saveProgress(isFinish: Boolean): Boolean {
        // Not leaving while a submit is running or a page is loaded only pauses the study and
        // returns false, with no dialog.
        if (!isFinish && (isTimerRunning || isLoaded)) {
            pauseStudy()
            return false
        }//end if
        // Any open back dialog is closed, then a new one is shown, but only while the screen is
        // resumed. Its dismiss listener is ReviewDismissListener 0.
        if (loadingDialog2?.isShowing == true) {
            loadingDialog2?.dismiss()
        }//end if
        if (isResumed) {
            if (loadingDialog2 == null || loadingDialog2?.isShowing == false) {
                val dialog = DialogUtil.showLessonBackDialog(this, isCourseFinished, false, getString(R.string.quit), ReviewBackListener(this))
                loadingDialog2 = dialog
                dialog.setOnDismissListener(ReviewDismissListener(this, 0))
            }
        }
        //暂停
        pauseStudy()
        return true
    }

    override fun isWebAlphaActivity(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v) {
            // Clearing isLoaded first makes the stop button go to the back dialog instead of only
            // pausing.
            binding.actionStop -> {
                isLoaded = false
                saveProgress(false)
            }
            binding.actionTrView -> {
                // Reads the stored translation flag and saves and applies its opposite.
                val show = PrefsHelper.getBoolean(0, "CylaZo", "trShowOrHint", true)
                setTrVisible(!show)
            }
            binding.actionPinyin -> {
                val show = AppSettings.getBooleanPref("showPinYin", true)
                AppSettings.putBooleanPref("showPinYin", !show)
                showPinyin(AppSettings.getBooleanPref("showPinYin", true))
            }
            binding.actionHelp -> {
                DialogUtil.showLessonHelpDialog(this, currentTemplate?.getSupportHints())
            }
            binding.actionPanel.actionPanelLeft -> {
                val template = currentTemplate
                // Templates that implement AudioControl can refuse the move; other templates
                // always allow it.
                if (template is AudioControl) {
                    if (template.canGoPrevious()) {
                        goPrevious()
                    }//end if
                } else {
                    goPrevious()
                }//end if
            }
            binding.actionPanel.actionPanelRight -> {
                val template = currentTemplate
                if (template is AudioControl) {
                    if (template.canGoNext()) {
                        goNext()
                    }//end if
                } else {
                    goNext()
                }//end if
            }
            binding.actionPanel.actionPanelWrite -> {
                // For each char of the word text, every character with the same text is added, in
                // text order. For example, text "ABA" with characters A and B gives A, B, A.
                val datas = ArrayList<WordCharacter>()
                for (c in currentEntity?.word_entity?.text?.toCharArray() ?: CharArray(0)) {
                    currentEntity?.word_entity?.characters?.forEach {
                        if (c.toString() == it.text) {
                            datas.add(it)
                        }
                    }
                }
                val dialog = CharacterDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("datas", datas)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "")
            }
        }//end when
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        // A right answer raises the combo and the totals, adds review exp and posts a CoinEvent
        // built from getQuestionExp() for the CoinEvent handler to score. A wrong answer queues
        // the exercise for reposting, resets the combo and saves a wrong result with no exp or
        // coins: interFace 2 for speaking tests, 3 otherwise.
        if (event.result == Result.Yes) {
            comboCount++
            rightTotal++
            if (comboCount > maxCombo) {
                maxCombo = comboCount
            }
            expTotal += getReviewExp()
            postEvent(CoinEvent(getQuestionExp(), event.type, event.score, event.sid, event.isLast, event.recordInfoList))
        } else {
            addRepostExercise(this, currentEntity)
            errorTotal++
            comboCount = 0
            if (event.type == CoinType.TestSpeak) {
                saveRecord(event.recordInfoList, 0.0, 0.0, 2, 2, 0.0, event.sid)
            } else {
                saveRecord(event.recordInfoList, 0.0, 0.0, 2, 3, 0.0, event.sid)
            }//end if
        }//end if
        playResultSound(event.result, comboCount, event.audio)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultPDTEvent) {
        if (event.result == Result.Yes) {
            comboCount++
            rightTotal++
            if (comboCount > maxCombo) {
                maxCombo = comboCount
            }
            expTotal += getReviewExp()
        } else {
            errorTotal++
            comboCount = 0
        }
        // Every sub-answer is tallied as a "word" knowledge item. An answer whose id is null never
        // matches an existing model, so it gets a new one each time.
        event.answerList?.let {
            it.forEach { pdtAnswer ->
                var knowlModel = knowlList.firstOrNull { model ->
                    pdtAnswer.id != null && model.knowl_id == pdtAnswer.id && model.knowl_type == "word"
                }
                if (knowlModel == null) {
                    knowlModel = UserKnowlModel("word", pdtAnswer.id, "0", "0")
                    knowlList.add(knowlModel)
                }//end if
                if (pdtAnswer.result == true) {
                    knowlModel.rights = ((knowlModel.rights?.toIntOrNull() ?: 0) + 1).toString()
                    knowlModel.data.add(UserKnowlDataModel("1"))
                } else if (pdtAnswer.result == false) {
                    knowlModel.wrongs = ((knowlModel.wrongs?.toIntOrNull() ?: 0) + 1).toString()
                    knowlModel.data.add(UserKnowlDataModel("2"))
                }
            }
        }
        // 本题的小题总数
        val totalCount = event.rightNum + event.errorNum
        pdtCount += totalCount
        val result = if (totalCount <= 0) 0.0 else (event.rightNum.toDouble() / totalCount)
        val ans = if (event.rightNum != totalCount) 2 else 1
        postEvent(CoinEvent(getQuestionExp() * result, CoinType.Test, 0.0, "", true, null, getReviewExp() * result, ans, event.answerList?.toJson2()))
        playResultSound(event.result, comboCount)
    }//end onMessageEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultDWTKEvent) {
        val userDataModel = currentEntity
        //true 表示有答错的小题
        var valueResult = false
        // Counts as right only when every sub-answer matches. An empty list scores nothing, but
        // the right sound still plays.
        if (userDataModel != null && event.list.isNotEmpty()) {
            event.list.forEach {
                if (it.ans != it.answer) {
                    valueResult = true
                }//end if
            }//end for
            if (!valueResult) {
                comboCount++
                rightTotal++
                if (comboCount > maxCombo) {
                    maxCombo = comboCount
                }
                expTotal += getReviewExp()
            } else {
                errorTotal++
                comboCount = 0
            }

            //每个小题平分的经验和金币，重答不再给
            val mutationOnce = if (event.answerTimes < 2) getReviewExp() / event.list.size else 0.0
            val mutationOnceCoin = if (event.answerTimes < 2) getQuestionExp() / event.list.size else 0.0
            var mutationCoin = 0.0
            event.list.forEach {
                if (it.ans == it.answer) {
                    //正确结果提交
                    mutationCoin += mutationOnceCoin
                    saveRecord(null, mutationOnce, mutationOnceCoin, 1, 3, 0.0, "", it.nid, answerTimes = event.answerTimes)
                } else {
                    //错误结果提交
                    saveRecord(null, 0.0, 0.0, 2, 3, 0.0, "", it.nid, answerTimes = event.answerTimes)
                }//end if
            }//end for
            //金币掉落
            onReward(mutationCoin, comboCount, binding.coinLayout, "review_lesson_combo", userDataBean.coll_id, false)
        }//end if
        //音效播放结果
        playResultSound(if (valueResult) Result.No else Result.Yes, comboCount)
    }//end onMessageEvent EB

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinEvent) {
        // A CoinEvent without exp takes the current review exp.
        val exp = event.exp ?: getReviewExp()

        // Test events save the event's result (1 when missing) with interFace 3. Speaking tests
        // save interFace 2. Speak rewards give coins but no exp and pass true to onReward. Write
        // rewards add coins without calling onReward.
        when (event.type) {
            CoinType.Test -> {
                coinTest += event.num
                onReward(event.num, comboCount, binding.coinLayout, "review_lesson_combo", userDataBean.coll_id, false)
                saveRecord(event.recordInfoList, exp, event.num, event.res ?: 1, 3, event.score, event.sid, answer = event.answer)
            }
            CoinType.TestSpeak -> {
                coinTest += event.num
                onReward(event.num, comboCount, binding.coinLayout, "review_lesson_combo", userDataBean.coll_id, false)
                saveRecord(event.recordInfoList, exp, event.num, 1, 2, event.score, event.sid, answer = event.answer)
            }
            CoinType.Speak -> {
                coinSpeak += event.num
                onReward(event.num, comboCount, binding.coinLayout, "review_lesson_combo", userDataBean.coll_id, true)
                saveRecord(event.recordInfoList, 0.0, event.num, 1, 2, event.score, event.sid, answer = event.answer)
            }
            CoinType.Write -> {
                coinWrite += event.num
                saveRecord(event.recordInfoList, 0.0, event.num, 1, 1, event.score, event.sid, answer = event.answer)
            }
        }
    }

    override fun getContentView(): View {
        return binding.contentView
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen restarts the time count. Study resumes only when the back dialog
        // exists and is no longer showing.
        startTime = System.currentTimeMillis()
        lastRecordTime = System.currentTimeMillis()
        if (loadingDialog2 != null && loadingDialog2?.isShowing == false) {
            resumeStudy()
        }//end if
        currentTemplate?.onStateChanged(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the words picked beforehand, so the next review does not start with them.
        VocabularyCache.selectedWords.clear()
    }
}
