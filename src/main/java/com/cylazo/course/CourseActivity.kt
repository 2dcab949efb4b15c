/*
 * Runs one lesson page by page. initView gets the lesson either from the server through
 * LessonLoadCallBack or from the local lesson table, and showLesson flattens its collections into
 * entityList. goNext and goPrevious move currentPosition, and loadTemplate rebuilds the page in a
 * coroutine. Answers arrive as EventBus events, which count right and wrong answers and store each
 * one through saveRecord, while CoinEvent adds experience. Once the position runs past the last
 * entity, finishCourse bundles the totals for finishLessonResult. userData is the shared progress
 * record: each page load writes its position, and saveProgress stores it on exit.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding2.ActivityCourseBinding
import com.cylazo.api.ApiClient
import com.cylazo.db.CourseDBUtil
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.dbLessonBean
import com.cylazo.db.dbSaveUserDataBean
import com.cylazo.event.CoinEvent
import com.cylazo.event.CollectEvent
import com.cylazo.event.ExchangeSuccessEvent
import com.cylazo.event.FileCacheReadyEvent
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.ResultDWTKEvent
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.event.ShareSuccessEvent
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.fromJson
import com.cylazo.ext.getDownloadDir
import listener.ActionListener as OptionChangeListener
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonWrong
import com.cylazo.ext.Result
import com.cylazo.ext.CoinType
import com.cylazo.model.RecordInfo
import app.config.ProgressManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The lesson screen: walks the entities of a lesson's collections one page at a time, building
 * each page's template (loadTemplate4), and opens ResultActivity at the end.
 */
class CourseActivity : BaseCourseActivity() {

    /**
     * Lazy, so setContentView in initView and getContentView use the same inflated views.
     */
    val binding: ActivityCourseBinding by lazy { ActivityCourseBinding.inflate(layoutInflater) }

    fun binding(): ActivityCourseBinding = binding

    /**
     * Taken from the "model" extra, else from VocabularyCache; its id and dataVer key both the
     * cached lesson and the saved progress.
     */
    @JvmField
    var lessonStart: LessonStart? = null
    var lesson: Lesson? = null
    var lessonWrong: LessonWrong? = null
    val wrongLesson: LessonWrong?
        get() = lessonWrong
    /**
     * Set only by showLessonWrong; it switches exerciseIndex to the mistake set's grammar and
     * makes shouldTrackPage false.
     */
    var isWrongMode = false
    var currentLesson: LessonEntity? = null
    val lessonEntity: LessonEntity? get() = currentLesson
    /**
     * Starts at -1 so that the first goNext increments it to 0, the first page.
     */
    var currentPosition = -1
    /** The lesson's grammar points, handed to the exercise templates for their analysis. */
    val exerciseIndex: ArrayList<*>?
        get() = (if (isWrongMode) lessonWrong?.knowl_grammar else lesson?.knowl_grammar)?.let { ArrayList(it) }
    var localFileDir = ""
    /**
     * The API path handed to LessonLoadCallBack for the lesson request.
     */
    var currentType = "/v10/lesson/data"
    var currentAction = ""
    var feedbackSource = ""
    var qaSource = ""
    var sourceType = ""
    var templateType = ""
    var recordPath = ""
    var extraLog = ""
    @set:JvmName("setLogJsonValue")
    var logJson = ""
    var oldCourseId = ""

    /** 2: the next audio plays once only (learners of level 5 and up); 0 otherwise. */
    var oncePlay = 0
    /**
     * Set once finishCourse starts, so a second call returns at once and saveProgress no longer
     * opens the back dialog.
     */
    var isTimerRunning = false
    var isCourseFinished = false
    @JvmField
    var translationSwitchOn = false
    var completedCount = 0
    var speechCount = 0
    val optionList = arrayListOf<String>()
    val practiceViewHolder get() = templateState
    var userData = UserDataBean()
    var lessonEvent: com.cylazo.db.bean.LessonEvent? = null

    /**
     * Sum of the exp of every CoinEvent; finishExercise stores it truncated to a whole number.
     */
    var expTotal = 0.0
    var rightTotal = 0
    var errorTotal = 0
    /**
     * Filled only in finishCourse, as rightTotal + errorTotal; until then accuracy() reads 0.
     */
    var total = 0

    fun userDataBean(): UserDataBean = userData

    val currentUserData: UserDataBean get() = userData

    override fun getContentView(): View = binding.contentView

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        lessonStart = intent.getSerializableExtra("model") as? LessonStart ?: VocabularyCache.lessonStart
        oldCourseId = lessonStart?.id ?: ""
        // Stop clears isLoaded and calls saveProgress(true), which opens the back dialog unless
        // the lesson is already finishing.
        binding.actionStop.setOnClickListener { isLoaded = false; saveProgress(true) }
        binding.actionPanel.actionPanelLeft.setOnClickListener { goPrevious() }
        binding.actionPanel.actionPanelRight.setOnClickListener { goNext() }
        binding.actionMoreView.setOnClickListener(CourseClickListener(0, this, CourseSettingListener(this)))
        binding.actionTimerView.setCompleteListener(CourseActionListener(this, 3))
        // On the cached path the dialog is dismissed at once below.
        showLoadingDialog()
        // The server is asked when the "online" extra is true or the cached lesson data is null or
        // empty; otherwise the cached JSON is parsed and shown at once.
        if (intent.getBooleanExtra("online", false) || dbLessonBean(lessonStart)?.data.isNullOrEmpty()) {
            val params = ApiClient.buildAuthParams()
            params["id"] = lessonStart?.id ?: ""
            // id is put in before signParams, so the signing sees the full parameter map.
            ApiClient.signParams(params)
            val call = LessonLoadCallBack(this, 0)
            call.setApi(currentType)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getLessonData(params))
        } else {
            lesson = com.cylazo.ext.parseJson(Lesson::class.java, dbLessonBean(lessonStart)?.data ?: "")
            hideLoading()
            showLesson()
        }
    }

    fun setLogJson(json: String) {
        logJson = json
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    fun dismissProgress() = dismissLoadingDialog()

    /** Flattens the lesson's collections into the page list and resumes at the saved position. */
    fun showLesson() {
        // Cleared first, so calling showLesson again through startLesson does not append the pages
        // twice.
        entityList.clear()
        lesson?.collections?.forEach { c -> c.entities?.let { entityList.addAll(it) } }
        localFileDir = getDownloadDir()
        // Saved progress for this lesson id, type "lesson" and data version; a missing id or
        // version becomes an empty string.
        userData = CourseDBUtil.getUserDataBean(lessonStart?.id ?: "", "lesson", lessonStart?.dataVer ?: "", "")
        // One less than the saved page, because goNext increments first; a saved position of 3
        // sets 2 and goNext reopens page 3.
        currentPosition = userData.position - 1
        goNext()
    }

    fun showLessonWrong() {
        isWrongMode = true
        entityList.clear()
        lessonWrong?.entities?.let { entityList.addAll(it) }
        // Mistake review always begins at the first entity, whatever position was saved.
        currentPosition = -1
        goNext()
    }

    fun fetchLesson(): LessonEntity? = entityList.getOrNull(currentPosition)

    /**
     * A null argument keeps the current value; CourseAction kind 0 calls this once the microphone
     * permission is answered.
     */
    fun startLesson(bean: UserDataBean?, start: LessonStart?) {
        bean?.let { userData = it }
        start?.let { lessonStart = it }
        showLesson()
    }

    fun startCourse() = showLesson()

    fun continueLesson() {
        currentTemplate?.onStateChanged(false)
        isPaused = false
    }

    fun onDialogDismissed() {
        isExiting = false
        continueLesson()
    }

    fun setListenVisible(visible: Boolean) = ViewUtils.setVisible(binding.actionPanel.actionPanelListen, visible)

    fun setHelpVisible(visible: Boolean) = ViewUtils.setVisible(binding.actionHelp, visible)

    fun setPinyinVisible(visible: Boolean) {
        binding.actionPinyin.isSelected = visible
        currentTemplate?.onTemplateReady(visible)
    }

    fun updatePinyin(visible: Boolean) = setPinyinVisible(visible)

    fun setTranslationVisible(visible: Boolean) {
        binding.actionTrView.isSelected = visible
        (currentTemplate as? OptionChangeListener)?.onOptionChanged(visible)
    }

    fun updateEnglish(visible: Boolean) = setTranslationVisible(visible)

    fun updateSignal(checked: Boolean) {
        currentTemplate?.onRecordingChanged(checked)
    }

    fun showSetting(listener: CourseSettingListener, isTest: Boolean) {
        com.cylazo.util.DialogUtil.showSettingOptionsDialog(this, listener, isTest)
    }

    fun addSpeechCount(count: Int) {
        speechCount += count
    }

    fun updateSpeechCount(count: Int) {
        speechCount = count
    }

    fun shouldTrackPage(): Boolean = !isWrongMode

    /** Records a page event of the current page into the lesson event table. */
    fun trackPageEvent(pageType: String?, pageId: String?, eventType: String, leaveType: String?) {
        // Null page type or id are stored as empty strings; the row returned is kept in
        // lessonEvent.
        lessonEvent = CourseDBUtil.lessonEvent(userData, pageType ?: "", pageId ?: "", eventType, leaveType, isWrongMode, currentPosition)
    }

    fun trackPageEvent(eventType: String, leaveType: String?) =
        trackPageEvent(currentLesson?.entity_type, currentLesson?.entity_id?.toString(), eventType, leaveType)

    fun trackEvent(eventType: String, leaveType: String?) = trackPageEvent(eventType, leaveType)

    fun logPageEvent(pageType: String?, pageId: String?, eventType: String, leaveType: String? = null) =
        trackPageEvent(pageType, pageId, eventType, leaveType)

    fun logPageAction(pageType: String?, pageId: String?, eventType: String, leaveType: String? = null) =
        trackPageEvent(pageType, pageId, eventType, leaveType)

    fun reportPageEvent(pageType: String?, pageId: String?, eventType: String, leaveType: String?) =
        trackPageEvent(pageType, pageId, eventType, leaveType)

    fun reportPageEnter(pageType: String?, pageId: String?) = trackPageEvent(pageType, pageId, "enter_page", null)

    fun elapsedEvent(pageType: String?, pageId: String?, eventType: String, leaveType: String?) =
        trackPageEvent(pageType, pageId, eventType, leaveType)

    /** A page entered (the "enter_page" event). */
    fun elapsedEvent(pageType: String?, pageId: String?) = trackPageEvent(pageType, pageId, "enter_page", null)

    fun logPlayerOperation(pageType: String?, pageId: String?, eventType: String, leaveType: String?) =
        trackPageEvent(pageType, pageId, eventType, leaveType)

    fun showTemplate() {
        // The progress bar counts from one: position 0 of 10 pages shows 1 of 10.
        binding.progressLayout.updateProgress(currentPosition + 1, entityList.size)
    }

    fun goNext() {
        // While the VIP lock is showing, one goNext call is spent clearing the flag and the page
        // does not move; PaySuccessEvent and ExchangeSuccessEvent clear it first so their goNext
        // advances.
        if (isVipShowing) {
            isVipShowing = false
            return
        }
        // The bounds check comes after the increment, so reaching entityList.size finishes the
        // lesson; an empty list finishes on the very first call.
        currentPosition++
        if (currentPosition < entityList.size) {
            loadTemplate()
        } else {
            finishCourse()
        }
    }

    fun goPrevious() {
        // No step back from the first page, or from -1.
        if (currentPosition <= 0) return
        currentPosition--
        loadTemplate()
    }

    override fun onNext() = goNext()

    override fun onPrevious() = goPrevious()

    private fun loadTemplate() {
        // The old page view and template are dropped before the coroutine builds the new one, so
        // no call reaches a stale template meanwhile.
        binding.mainLayout.removeAllViews()
        currentTemplate = null
        currentLesson = entityList[currentPosition]
        // Kept in step with the page so that saveProgress stores where the learner is.
        userData.position = currentPosition
        lifecycleScope.launch { loadTemplate4() }
    }

    fun submitRecord(
        progress: ArrayList<*>?, dayReward: Double, dayTotal: Double, offset: Int, limit: Int, num: Double, remark: String?
    ) = saveRecord(progress, dayReward, dayTotal, offset, limit, num, remark)

    /** Stores one answer of the current page (its item's row and result), as ECNUCourseActivity does; submitPendingRecords sends them. */
    override fun saveRecord(
        progress: ArrayList<*>?, dayReward: Double, dayTotal: Double, offset: Int, limit: Int, num: Double, remark: String?,
        nid: String, unit_item_id: String?, unit_id: String?, status: Int
    ) = ProgressManager.saveResult(isCourseFinished, currentLesson, userData, progress as? ArrayList<RecordInfo>, dayReward, dayTotal, offset, limit, num, remark, nid, null, null)

    /** Whole-percent accuracy of the answered questions, capped at 100, 0 when none. */
    fun accuracy(): Int = if (total == 0) 0 else minOf(rightTotal * 100 / total, 100)

    fun finishExercise() {
        isCourseFinished = true
        val percent = accuracy()
        // Stored as Unix seconds in a string.
        userData.finish_at = (System.currentTimeMillis() / 1000).toString()
        userData.exp = expTotal.toInt().toString()
        userData.accuracy = percent.toString()
        userData.result = gradeOf(percent).toString()
        dbSaveUserDataBean(userData)
        submitPendingRecords()
    }

    private fun finishCourse() {
        if (isTimerRunning) return
        isTimerRunning = true
        total = rightTotal + errorTotal
        val bundle = Bundle()
        // The incoming extras are copied first, so the keys put below replace any of the same
        // name.
        intent.extras?.let { bundle.putAll(it) }
        bundle.putSerializable("model", lessonStart)
        bundle.putDouble("expTotal", expTotal)
        bundle.putInt("rightTotal", rightTotal)
        bundle.putInt("errorTotal", errorTotal)
        bundle.putInt("total", total)
        bundle.putInt("accuracy", accuracy())
        lifecycleScope.launch { finishLessonResult(userData, bundle, accuracy(), userData) }
    }

    override fun saveProgress(isChange: Boolean): Boolean {
        // Clamped so that the -1 before the first page is saved as 0. Returns true only when the
        // back dialog was shown.
        userData.position = maxOf(currentPosition, 0)
        dbSaveUserDataBean(userData)
        if (isChange && !isTimerRunning) {
            isExiting = true
            // The back menu answers 4 back, 5 report, 6 pick a page, 7 translation; the menu steps are 0-3.
            val menu = CourseActionListener(this, 1)
            com.cylazo.util.DialogUtil.showLessonBackDialogForBase(this, true, true) { dialog, which -> menu.onSelected(dialog, which - 4) }
                .setOnDismissListener(CourseDismissListener(this, 0))
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        // Each event counts once. The record's offset is the result (1 right, 2 wrong).
        if (event.result == Result.Yes) rightTotal++ else errorTotal++
        // result 1 right, 2 wrong; type 2 a spoken test, 3 any other
        saveRecord(event.recordInfoList, 0.0, 0.0, if (event.result == Result.Yes) 1 else 2, if (event.type == CoinType.TestSpeak) 2 else 3, event.score, event.sid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultPDTEvent) {
        // The total follows result, while the stored status follows errorNum: status 1 only when
        // errorNum is 0.
        if (event.result == Result.Yes) rightTotal++ else errorTotal++
        saveRecord(null, 0.0, 0.0, if (event.errorNum == 0) 1 else 2, 3, 0.0, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultDWTKEvent) {
        // The whole fill-in counts as one answer, right only if every blank matches, yet each
        // blank is stored with its own nid: with 3 blanks and 2 correct, errorTotal rises by 1 and
        // the statuses are 1, 1, 2.
        if (event.list.all { it.ans == it.answer }) rightTotal++ else errorTotal++
        event.list.forEach { saveRecord(null, 0.0, 0.0, if (it.ans == it.answer) 1 else 2, 3, 0.0, "", it.nid) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinEvent) {
        // A null exp adds nothing.
        expTotal += event.exp ?: 0.0
        // a passed recording (type 2) or writing (type 1); the tests come as their result events above
        if (event.type == CoinType.Speak || event.type == CoinType.Write) {
            saveRecord(event.recordInfoList, 0.0, event.num, 1, if (event.type == CoinType.Write) 1 else 2, event.score, event.sid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheReadyEvent) {
        localFileDir = getDownloadDir()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LockOptionsEvent) {
        // Disables the current template; a null template is left alone.
        currentTemplate?.isEnabled = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        ViewUtils.gone(binding.vipLockView)
        isVipShowing = false
        goNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExchangeSuccessEvent) {
        ViewUtils.gone(binding.vipLockView)
        isVipShowing = false
        goNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareSuccessEvent) {
        continueLesson()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // Updates the collect flag of every entity whose word has the event's id, so pages reached
        // later show the new state.
        entityList.forEach { if (it.word_entity?.id == event.entity.id) it.word_entity?.collect = event.entity.collect }
    }

    companion object {

        /** The analytics label of a lesson: its status ("new" or "review"), or "unknown". */
        @JvmStatic
        fun statusName(start: LessonStart?): String = start?.study ?: "unknown"

        @JvmStatic
        fun lessonCode(start: LessonStart?): String = statusName(start)

        /**
         * Gives, for example, "(word:12)" for type word and id 12.
         */
        @JvmStatic
        fun formatEntity(entity: LessonEntity): String = "(${entity.entity_type}:${entity.entity_id})"

        /**
         * The answer data joined with commas, or an empty string when there is none.
         */
        @JvmStatic
        fun answerText(entity: LessonEntity): String = entity.exercise_entity?.answer_data?.joinToString(",") ?: ""

        @JvmStatic
        fun trackPageEnter(activity: CourseActivity, pageType: String?, pageId: String?) =
            activity.reportPageEnter(pageType, pageId)

        /** Grade of an accuracy percent: 100 -> 4, 80-99 -> 3, 75-79 -> 2, 60-74 -> 1, else 0. */
        @JvmStatic
        fun gradeOf(percent: Int): Int = when (percent) {
            100 -> 4
            in 80..99 -> 3
            in 75..79 -> 2
            in 60..74 -> 1
            else -> 0
        }
    }
}
