/*
 * Runs one lesson screen from start to finish. It fetches the lesson from the server and rebuilds
 * the step list, turning writing, word-list, sentence and single-word items into generated
 * exercises. The learner then moves through entityList one step at a time with goNext and
 * goPrevious. Answers arrive as EventBus events; these update the combo counter pageIndex, the
 * right and error totals and the coin sums, and saveRecord writes each item's record. Wrong
 * answers can be queued into retryList, a list of rounds that is replayed while the current step
 * is an IQ_Repost entity. Position, retry state and time are saved to the local database so
 * initBaseDBUserData can resume, and passing the last step computes and stores the result once
 * before opening ResultActivity.
 */
package com.cylazo.ecnu

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.datastore.preferences.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import app.binding2.ActivityCourseBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.ResultActivity
import com.cylazo.course.fragment.WriteWordDialog
import listener.AudioControl
import listener.ActionListener
import com.cylazo.course.template.GrammarLessonView
import com.cylazo.course.template.LayoutKeWen
import com.cylazo.course.template.WordSentenceView
import com.cylazo.course.template.WordTemplate
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.dbSaveUserData
import com.cylazo.db.dbSaveUserDataBean
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.db.dbUpdateUserDataTime
import com.cylazo.db.dbUserData
import com.cylazo.db.dbUserDataBean
import com.cylazo.event.CoinEvent
import com.cylazo.event.CollectEvent
import com.cylazo.event.ExchangeSuccessEvent
import com.cylazo.event.FileCacheReadyEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.ResultDWTKEvent
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.loadImage
import com.cylazo.ext.logMessage
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson2
import com.cylazo.guide.WelcomeActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.util.UserSync
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.FyEntity
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.RecordInfo
import com.cylazo.model.WordCharacter
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stack.ActivityStack
import app.config.ExerciseGenerator
import app.config.ProgressManager
import app.config.StudyRecordManager
import app.ui3.setTextOrHide as bindText
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.launchActivityForResult
import app.ui3.getStringExtraOrEmpty as stringExtra
import ui.show as visible

/**
 * Implements View.OnClickListener itself, so every toolbar and panel button shares the single
 * onClick dispatcher below, which tells them apart by comparing the clicked view with the
 * binding's views.
 */
class ECNUCourseActivity : BaseCourseActivity(), View.OnClickListener {

    /**
     * Coin sums per answer kind: Test and TestSpeak coin events add to coinTest, Speak adds to
     * coinSpeak, Write adds to coinWrite. The finish path in goNext overwrites all of them with
     * ProgressManager.calculateResult's values.
     */
    var coinTest = 0.0
    var coinSpeak = 0.0
    var coinWrite = 0.0
    var expTotal = 0.0
    /**
     * Highest pageIndex reached in this session; pageIndex is the current run of correct answers
     * and drops to 0 on any wrong one.
     */
    var maxCombo = 0
    /**
     * Counted up by the result events during the session, then replaced by calculateResult's
     * totals at finish, where total becomes their sum and drives the accuracy percentage.
     */
    var rightTotal = 0
    var errorTotal = 0
    var total = 0

    // 课程数据
    var lesson: Lesson? = null

    /**
     * Inflated lazily on first access, which getContentView triggers, so every later binding use
     * sees the same instance.
     */
    val binding: ActivityCourseBinding by lazy { com.cylazo.course.pinyin.ActivityBindingInflater(this, 15).invoke() as ActivityCourseBinding }

    override fun getContentView(): View {
        return binding.contentView
    }

    /**
     * Builds the lesson request: authenticated params plus coll_id taken from the "lid" extra. The
     * request is then signed and subscribed with a DispatchCallBack that receives the response.
     */
    fun loadData() {
        val lId = intent.stringExtra("lid")
        // Overwrites the value initView set just before calling this method, so after start-up
        // currentType holds this path.
        currentType = "/discover/lesson/data"
        val call = DispatchCallBack(this, 25)
        val params = ApiClient.buildAuthParams(true)
        params["coll_id"] = lId
        call.setApi("/discover/lesson/data")
        // coll_id is put in before signParams runs, so it is among the parameters handed to the
        // signing step.
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getDiscoverLessonData(params))
    }

    /**
     * Without MainActivity on the activity stack the screen opens WelcomeActivity and finishes at
     * once, skipping all setup and the data request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (ActivityStack.getInstance().findActivity(MainActivity::class.java) == null) {
            launchActivity(WelcomeActivity::class.java, false)
            finish()
            return
        }
        // The loading dialog stays up until FileCacheReadyEvent arrives and dismisses it.
        showLoadingDialog()
        binding.actionPanel.actionPanelListen.setCirclePlay(false)
        binding.actionPanel.actionPanelListenSpeed.setCirclePlay(true)
        currentType = "/v10/lesson/data"
        // holder is templateState; the timer, skip text and image views are handed to it so the
        // shared template state can drive them.
        holder.timerView = binding.actionTimerView
        holder.textView = binding.actionSkip
        holder.imageView = binding.actionImage

        resources.getStringArray(R.array.titlePageTitle)
        resources.getStringArray(R.array.titlePageContent)
        // 设置初始语音播放速度选中
        val slow = AppPrefs.getBooleanPref("speedSelect", true)
        setSlowPlay(slow)
        val showPin = AppPrefs.getBooleanPref("showPinYin", true)
        setPinyinVisible(showPin)
        val trVisible = AppPrefs.getBooleanPref("trShowOrHint", true)
        setTrVisible(trVisible)
        val showKewen = AppPrefs.getBooleanPref("trShowOrHint", false)
        if (showKewen) {
            binding.actionTxtView.setImageResource(R.mipmap.kewen_txt_show)
        } else {
            binding.actionTxtView.setImageResource(R.mipmap.kewen_txt_hint)
        }
        binding.actionStop.setOnClickListener(this)
        binding.actionHelp.setOnClickListener(this)
        // 上一题
        binding.actionPanel.actionPanelLeft.setOnClickListener(this)
        // 下一题
        binding.actionPanel.actionPanelRight.setOnClickListener(this)
        binding.actionPanel.actionPanelSpeak.setOnClickListener(this)
        // 书写练习
        binding.actionPanel.actionPanelWrite.setOnClickListener(this)
        // 拼音按钮
        binding.actionPinyin.setOnClickListener(this)
        // 翻译按钮
        binding.actionTrView.setOnClickListener(this)
        // 更多按钮
        val settingOptionsListener = CourseSettingOptionsListener(this)
        // The more button opens the settings options through ExerciseActionView, with
        // CourseSettingOptionsListener receiving the chosen option.
        binding.actionMoreView.setOnClickListener(ExerciseActionView(1, this, settingOptionsListener))
        // When the step timer completes, CourseExitListener with mode 1 handles it.
        binding.actionTimerView.setCompleteListener(CourseExitListener(this, 1))
        // The quick right/wrong test buttons appear only when the "openFastAnswerDebug" preference
        // is set; otherwise testLayout keeps its layout visibility.
        if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("openFastAnswerDebug", false)) {
            binding.testLayout.visible()
            binding.testSuccessView.setOnClickListener(CourseAnswerClickListener(this, 1))
            binding.testErrorView.setOnClickListener(CourseAnswerClickListener(this, 2))
        }
        // The request goes out last, after every listener and preference above is in place.
        loadData()
    }

    /**
     * Set from the "lid" extra in initBaseDBUserData and used as the key for the lesson's saved
     * row with type "Discover".
     */
    var lessonId = ""
    val entityList2 = arrayListOf<LessonEntity>()
    // 本节课 所有的习题
    val exerciseMap = hashMapOf<String, Any>()

    /**
     * The saved progress row for this lesson. initBaseDBUserData replaces it with the database row
     * when one exists and otherwise fills and saves this instance.
     */
    var userData = UserDataBean()

    /**
     * Set to entityList[currentPosition] by loadTemplate; most handlers return or award nothing
     * while it is null.
     */
    var currentLesson: LessonEntity? = null
    /**
     * Starts at -1 so the first goNext lands on index 0. initBaseDBUserData likewise sets it to
     * the saved position minus one, so saved position 3 becomes 2 and goNext reopens step 3.
     */
    var currentPosition = -1
    val holder get() = templateState
    var isPaid = false
    /**
     * Set once the finish path in goNext has run; saveProgress also checks it to skip the stop
     * dialog after the lesson is done.
     */
    @JvmField
    var dismissHandled = false
    var isCourseFinished = false
    var isTemplateReady = false
    var resultSaved = false
    /**
     * Carries the part of the last measured interval below a full second, which saveStudyTime adds
     * before its next division by 1000.
     */
    var totalDuration = 0L
    var titleText = ""
    var currentType = ""
    /**
     * The stop dialog shown by saveProgress; onResume checks whether it exists and is closed to
     * decide whether to resume.
     */
    var loadingDialog2: android.app.Dialog? = null

    /** The lesson's local file folder the templates load from ("" reads the files by URL). */
    var localFileDir = ""

    /** The screenshot and the extra log a mistake report sends (as CourseActivity's recordPath/extraLog). */
    var filePath = ""
    var extraLog = ""

    fun setToolbarVisible(visible: Boolean) = setToolbarVisible(this, visible)

    fun setWriteButtonVisible(visible: Boolean) = setWriteButtonVisible(this, visible)

    // 保存用户时长
    @Synchronized
    fun saveUserDuration() {
        if (startTime == 0L) {
            return
        }
        val entity = currentLesson ?: return
        // Per-step row keyed by the step's id and the lesson row's id; when missing, one is
        // created from the step and lesson data and read back.
        var userDataBean = dbUserData("${entity.id}", userData.id)
        if (userDataBean == null) {
            val created = ProgressManager.createUserData(currentLesson, userData)
            // The new row is stored only when it has an item_id. Otherwise the read-back returns
            // null and the run block below is skipped.
            if (created.item_id != null) {
                dbSaveUserData(created)
            }
            userDataBean = dbUserData("${currentLesson?.id}", userData.id)
        }
        val time = System.currentTimeMillis()
        // Whole seconds since startTime. Resetting startTime to now means the same span is never
        // credited twice.
        val total = (time - startTime) / 1000
        startTime = time

        userDataBean?.run {
            // 单项时长最多记录五分钟
            duration = if (!TextUtils.isEmpty(duration)) {
                val d = duration.toLong() + total
                if (d > 5 * 60) {
                    (5 * 60).toString()
                } else {
                    d.toString()
                }
            } else {
                if (total > 5 * 60) {
                    (5 * 60).toString()
                } else {
                    total.toString()
                }
            }
            if (item_id != null) {
                dbSaveUserData(this)
            }
        }
        // Runs even when no per-step row could be found or created, so the lesson row's update
        // time always moves forward.
        dbUpdateUserDataTime(userData)
    }

    // 上一步、当前、下一步的类型
    var prevType = ""
    var currentType2 = ""
    var nextType = ""

    /**
     * Number of retry rounds allowed for wrong answers. The ResultEvent handler refreshes it from
     * the current exercise's config, defaulting to 1.
     */
    var repostLimit = 3
    /**
     * Retry rounds. A wrong answer given while retryListIndex is k goes into round k+1, and -1
     * means no round has started, so first-pass mistakes land in round 0.
     */
    val retryList = arrayListOf<ArrayList<LessonEntity>>()
    var retryListIndex = -1
    var retryIndex = -1

    /**
     * Returns the entry at retryIndex in round retryListIndex, rolling over to the next round when
     * the index runs past the end. With rounds [[A,B],[C]], index 2 in round 0 yields C; index 1
     * in round 1 moves to round 2 and returns null. Empty rounds are skipped the same way. A
     * negative retryIndex is clamped to 0, so stepping back past a round's first entry returns
     * that entry again rather than null.
     */
    fun getRetryEntity(): LessonEntity? {
        // -1 marks "not started"; the first call places both indices at the start of round 0.
        if (retryListIndex == -1) {
            retryIndex = 0
            retryListIndex = 0
        }
        if (retryListIndex < 0 || retryListIndex > retryList.size - 1) {
            return null
        }
        val itemList = retryList[retryListIndex]
        if (retryIndex < 0) {
            retryIndex = 0
        }
        if (retryIndex > itemList.size - 1) {
            retryListIndex++
            retryIndex = 0
            return getRetryEntity()
        }
        return itemList[retryIndex]
    }

    /**
     * True only when currentPosition is a valid index and that step's entity_type is "IQ_Repost".
     * Positions of -1 or past the end give false.
     */
    fun isIqRepost(): Boolean {
        if (currentPosition >= 0 && currentPosition < entityList.size) {
            val entity = entityList[currentPosition]
            if (entity.entity_type == "IQ_Repost") {
                return true
            }
        }
        return false
    }

    /** The lesson's grammar points, handed to the exercise templates for their analysis. */
    val exampleList: ArrayList<*>?
        get() = lesson?.knowl_grammar?.let { ArrayList(it) }

    /** Removes the template of the step being left. */
    fun clearTemplate() = destroyTemView()

    // 加载当前步骤的模版
    fun loadTemplate(isBack: Boolean) {
        try {
            titleText = ""
            binding.topTitleView.gone()
            binding.vipLockView.gone()
            binding.actionSkip.gone()
            currentView = null
            clearTemplate()
            scheduleRestart()
            // Must run before currentLesson is reassigned below, because saveUserDuration credits
            // the elapsed time to currentLesson; otherwise the step being left would lose its time
            // to the new one.
            saveUserDuration()
            currentLesson = entityList[currentPosition]
            binding.actionTimerView.tag = currentPosition
            // 非会员遇到 VIP 项目时等待购买
            if (lesson?.strategy == 2 && currentLesson?.entity_type == "vip") {
                val isVip = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getInt("vip", 0) == 1
                if (!isVip) {
                    isLoaded = true
                    val payListener = CourseExitListener(this, 2)
                    DialogUtil.showVipDialog(
                        this,
                        lesson?.allowContinue == 1,
                        2,
                        currentLesson?.vip_entity,
                        payListener,
                        { VipActionFunction(16)() }
                    )
                    binding.vipLockView.visible()
                    // The lock overlay stays tappable so the purchase dialog can be reopened
                    // through the same listener.
                    binding.vipLockView.setOnClickListener(ExerciseActionView(0, this, payListener))
                    return
                }
            }
            // Moving forward onto a title-page step shows its page instead of a template, and a
            // step without fy_entity is skipped. Moving back onto one falls through to the normal
            // template load.
            if (!isBack && currentLesson?.isFy() == true) {
                binding.actionPanel.actionPanelLeft.invisible()
                if (currentLesson?.fy_entity == null) {
                    goNext()
                    return
                }
                currentLesson?.fy_entity?.let {
                    binding.mainLayout.removeAllViews()
                    setTitlePage(it)
                }
                return
            }
            // The template itself is built in a coroutine by loadTemplateAfterDelay;
            // isTemplateReady stays false until that path sets it.
            isTemplateReady = false
            lifecycleScope.launch {
                loadTemplateAfterDelay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 设置切换按钮状态
    fun updatePanelButtons() {
        binding.actionPanel.actionPanelListen.stop()
        val entity = currentLesson ?: return
        currentType2 = entity.entity_type.toString()
        // 上一步
        prevType = if (currentPosition > 0) {
            entityList[currentPosition - 1].entity_type ?: ""
        } else {
            ""
        }
        // 下一步
        nextType = if (currentPosition >= entityList.size - 1) {
            ""
        } else {
            entityList[currentPosition + 1].entity_type ?: ""
        }
        // 上一步是否显示
        if (currentType2 == "exercise" || prevType == "" || prevType == "fy" || prevType == "fy_repost") {
            binding.actionPanel.actionPanelLeft.invisible()
        } else {
            if (prevType == "exercise") {
                binding.actionPanel.actionPanelLeft.invisible()
            } else {
                binding.actionPanel.actionPanelLeft.visible()
            }
        }
        when {
            nextType == "" -> binding.actionPanel.actionPanelRight.invisible()
            nextType == currentType2 -> {
                binding.actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right)
                binding.actionPanel.actionPanelRight.visible()
            }
            else -> {
                binding.actionPanel.actionPanelRight.visible()
                val template = currentTemplate
                if (template is LayoutKeWen) {
                    val step = template.stepIndex
                    val size = template.kewenEntity?.sentences?.size ?: 0
                    // With 5 sentences and stepIndex 3, 3 < 4, so the plain arrow shows and the
                    // method returns before the exercise check.
                    if (step < size - 1) {
                        binding.actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right)
                        return
                    }
                }
                if (nextType == "exercise") {
                    binding.actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right_end)
                } else {
                    binding.actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right)
                }
            }
        }
    }

    // 上一步
    override fun onPrevious() = goPrevious()

    /**
     * Inside retry mode this steps back within the rounds; only when no entry remains does it
     * leave the IQ_Repost step and clear all retry state. Progress is updated before the range
     * check, so it is refreshed even when the move stops at -1 with nothing loaded.
     */
    fun goPrevious() {
        if (isIqRepost()) {
            retryIndex--
            if (getRetryEntity() == null) {
                currentPosition--
                retryList.clear()
                retryListIndex = -1
                retryIndex = -1
            }
        } else {
            currentPosition--
        }
        updateProgress()
        if (currentPosition < 0) {
            return
        }
        // 加载上一步模版
        loadTemplate(true)
        // 设置切换按钮状态
        updatePanelButtons()
    }

    override fun increaseCount() {
        super.increaseCount()
        // Clears this step's stored results through ProgressManager after the base count
        // increases.
        ProgressManager.clearUserResults(isCourseFinished, currentLesson, userData)
    }

    /**
     * Called when the session is stopped. A call not from the user while the lesson is finished or
     * waiting for purchase just pauses and returns false. Otherwise any open stop dialog is
     * dismissed and, while the activity is resumed, a fresh one is shown whose dismissal goes to
     * ECNUCourseDismissListener.
     */
    override fun saveProgress(fromUser: Boolean): Boolean {
        logMessage("actionStop-fromUser:$fromUser isFinish:$dismissHandled waitPay:$isLoaded stopDialog:${loadingDialog2}")
        if (!fromUser && (dismissHandled || isLoaded)) {
            exitLesson()
            return false
        }
        loadingDialog2?.run {
            if (isShowing) {
                dismiss()
            }
        }
        if (isResumed) {
            if (loadingDialog2?.isShowing != true) {
                val v = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    .getBoolean("openFastAnswerDebug", false)
                loadingDialog2 = DialogUtil.showStopDialog(
                    this,
                    v,
                    false,
                    CourseReportMistakeListener(this)
                )
                loadingDialog2?.setOnDismissListener(ECNUCourseDismissListener(this, 0))
            }
        }
        exitLesson()
        return true
    }

    /**
     * Saves both time records, then pauses the template, timer and player, and finally requests
     * the clock-in state.
     */
    fun exitLesson() {
        saveUserDuration()
        saveStudyTime()
        currentTemplate?.onStateChanged(true)
        binding.actionTimerView.isPaused = true
        pausePlayer()
        UserSync.fetchClockIn(this)
    }

    /**
     * Returns true unless night mode is on; the cached night flag is used first and the stored
     * preference only when the cache is null.
     */
    override fun isWebAlphaActivity(): Boolean {
        val isNightMode = AppPrefs.nightModeCache ?: AppContextHolder.getApp()
            .getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
        return !isNightMode
    }

    // 按连对数计算本题金币
    fun getLessonCoin(): Double
    {
        val coin: Double
        if (currentLesson != null)
        {
            if (pageIndex > 0)
            {
                val coin2 = currentLesson?.coin ?: 0.0
                coin = coin2 + (pageIndex - 1) * (currentLesson?.coinx ?: 0.0)
            }
            else
            {
                coin = currentLesson?.coin ?: 0.0
            }
        }
        else
        {
            return 0.0
        }
        // 最多 100
        if (coin > 100) {
            return 100.0
        }
        return coin
    }

    /**
     * Restarts both clocks at now so time spent away is not counted, then resumes the template,
     * timer and player.
     */
    fun handleBack() {
        AnalyticsTracker.logEvent(this, "practice_back")
        startTime = System.currentTimeMillis()
        lastTime = System.currentTimeMillis()
        currentTemplate?.onStateChanged(false)
        binding.actionTimerView.resume()
        resumePlayer()
    }

    override fun onResume() {
        super.onResume()
        this.startTime = System.currentTimeMillis()
        this.lastTime = System.currentTimeMillis()
        // A stop dialog that exists but is no longer showing means the learner is coming back from
        // it, so the session resumes.
        if (loadingDialog2 != null && loadingDialog2?.isShowing == false) {
            handleBack()
        }
        currentTemplate?.onStateChanged(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A visible lock overlay means the screen closed while waiting at a VIP step, and that
        // lesson row is removed.
        if (binding.vipLockView.visibility == View.VISIBLE) {
            ProgressManager.deleteUserDataBean(userData)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // Acts only while a VIP step is waiting. isVipShowing must be cleared before goNext, since
        // goNext returns without moving when it finds the flag set.
        if (isLoaded) {
            alertDialog?.dismiss()
            // 支付成功
            isPaid = true
            isVipShowing = false
            // 隐藏 VIP 标识
            binding.vipTagView.gone()
            // 跳转下一步
            goNext()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultDWTKEvent) {
        var isWrong = false
        if (currentLesson != null && event.list.isNotEmpty()) {
            event.list.forEach {
                if (it.ans != it.answer) {
                    isWrong = true
                }
            }
            if (!isWrong) {
                // 答对累计加一
                pageIndex++
                rightTotal++
                // 获取最大连对量
                if (pageIndex > maxCombo) {
                    maxCombo = pageIndex
                }
                expTotal += if (isIqRepost()) 0.0 else 0.0
            } else {
                errorTotal++
                // 答错归零
                pageIndex = 0
            }

            val score = if (event.answerTimes < 2) {
                (if (isIqRepost()) 0.0 else 0.0) / event.list.size
            } else {
                0.0
            }
            val coin = if (event.answerTimes < 2) {
                getLessonCoin() / event.list.size
            } else {
                0.0
            }
            var num = 0.0
            event.list.forEach {
                if (it.ans == it.answer) {
                    num += coin
                    saveRecord(null, score, coin, 1, 3, 0.0, "", it.nid, answerTimes = event.answerTimes)
                } else {
                    saveRecord(null, 0.0, 0.0, 2, 3, 0.0, "", it.nid, answerTimes = event.answerTimes)
                }
            }
            onReward(
                num, pageIndex,
                binding.coinLayout,
                "ecnu_lesson_combo",
                userData.coll_id,
                false,
            )
        }
        playResultSound(if (isWrong) Result.No else Result.Yes, pageIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheReadyEvent) {
        dismissLoadingDialog()
        initBaseDBUserData()
    }

    /**
     * The bar's total counts the main steps plus every entry in every retry round, so queued
     * retries lengthen it.
     */
    fun updateProgress() {
        var total = entityList.size
        retryList.forEach { total += it.size }
        if (isIqRepost()) {
            for (index in 0 until retryListIndex) {
                retryList[index].size
            }
        }
        binding.progressLayout.updateProgress(currentPosition, total)
    }

    // 加载初始化数据
    /** The loaded lesson as JSON (kept with the screen for its feedback log). */
    @set:JvmName("setLessonJsonValue")
    var lessonJson = ""

    fun setLessonJson(json: String) {
        lessonJson = json
    }

    /** The lesson has loaded: the learner's saved state is read and the first step opens. */
    fun startCourse() = initBaseDBUserData()

    /**
     * Builds the session from the loaded lesson and does nothing when no lesson is set. A saved
     * row restores the retry indices and retry rounds from its JSON; otherwise a new row is filled
     * with defaults and stored. The lesson's entities are then expanded into entityList and goNext
     * opens the first step.
     */
    fun initBaseDBUserData() {
        val lessonData = lesson ?: return
        val list = retryList

        // 初始化用户数据
        val intent = intent
        this.lessonId = intent.stringExtra("lid")
        val dataVersion = lesson?.data_ver
        val extras = lesson?.extras
        val bean = dbUserDataBean(lessonId, "Discover")
        if (bean != null) {
            userData = bean
            retryIndex = bean.reTryIndex
            retryListIndex = userData.reTryListIndex
            // A null result from parsing leaves retryList empty after the clear below.
            val listList = Gson().fromJson<Array<ArrayList<LessonEntity>>>(
                userData.reTryJson,
                object : TypeToken<Array<ArrayList<LessonEntity>>>() {}.type
            )
            list.clear()
            if (listList != null) {
                list.addAll(listList)
            }
        } else {
            userData.apply {
                this.coll_id = lessonId
                this.position = if (currentPosition < 0) {
                    0
                } else {
                    currentPosition
                }
                this.type = "Discover"
                val uid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "")
                this.uid = uid ?: ""
                val level = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("level", "")
                this.level = level ?: ""
                this.begin_at = (System.currentTimeMillis() / 1000).toString()
                this.updateTime = System.currentTimeMillis() / 1000
                this.data_ver = dataVersion
                this.extras = extras
            }
            dbSaveUserDataBean(userData)
        }

        // One before the saved position, so goNext lands exactly on it; a new row has position 0,
        // giving -1 and then step 0.
        currentPosition = userData.position - 1

        entityList.clear()

        lessonData.entities?.let { entities ->
            // 行业词使用其单词数据
            entities.filter {
                it.entity_type == "industry_word"
            }.forEach {
                it.word_entity = it.industry_word_entity
            }
            // The generator's used-character buffer and used-word set are shared state, cleared
            // here so picks made for another lesson do not block characters in this one.
            ExerciseGenerator.buffer.clear()
            ExerciseGenerator.usedWords.clear()
            // 已学的单词
            val wordEntities = entities.filter {
                (it.entity_type == "word" || it.entity_type == "industry_word") && it.word_entity != null
            }
            ExerciseGenerator.orderList.shuffle()
            // 带 xktc 配置的句子数量
            val containerCount = entities.count {
                it.entity_type == "iq_sentence" && !it.iq_sentence_entity?.exercise_config?.xktc.isNullOrEmpty()
            }
            val isAllow = containerCount <= 2
            // 生成后的项目
            val newEntityList = arrayListOf<LessonEntity>()
            for (entity in entities) {
                when (entity.entity_type) {
                    "iq_writing" -> {
                        val writingList = lessonData.character_writing
                        val tempList = arrayListOf<LessonEntity>()
                        entity.entity_data?.entity_ids?.split(",")?.forEach { s1 ->
                            val data = wordEntities.firstOrNull { info ->
                                "${info.entity_id}" == s1
                            }
                            if (data != null) {
                                tempList.add(data)
                            }
                        }
                        if (tempList.isEmpty()) {
                            continue
                        }
                        // Shuffled so that among equally good characters the pick varies.
                        tempList.shuffle()
                        // 寻找练习次数最少且未出现过的汉字
                        var minCount = Int.MAX_VALUE
                        var minWord = ""
                        var minEntity: LessonEntity? = null
                        tempList.forEach { temp ->
                            temp.word_entity?.text?.toCharArray()?.forEach { char ->
                                if (minEntity == null) {
                                    val findWord = ExerciseGenerator.buffer.firstOrNull { info ->
                                        info == char.toString()
                                    }
                                    if (findWord == null) {
                                        minWord = char.toString()
                                        minEntity = temp
                                    }
                                }
                                // 查询该字的书写数据
                                val writing = writingList?.firstOrNull { info ->
                                    info.text?.trim() == char.toString()
                                }
                                if (writing != null) {
                                    // A missing or non-numeric practise_count counts as 0.
                                    val wordCount = writing.practise_count?.toIntOrNull() ?: 0
                                    if (wordCount >= 0 && wordCount < minCount) {
                                        val findWord = ExerciseGenerator.buffer.firstOrNull { info ->
                                            info == char.toString()
                                        }
                                        if (findWord == null) {
                                            minWord = char.toString()
                                            minEntity = temp
                                            minCount = wordCount
                                        }
                                    }
                                }
                            }
                        }
                        val foundEntity = minEntity
                        if (foundEntity != null && minWord.isNotEmpty()) {
                            // Adding the chosen character to the buffer makes later writing steps
                            // in this lesson choose different characters.
                            ExerciseGenerator.buffer.add(minWord)
                            ExerciseGenerator.exerciseWriting(
                                this,
                                entity,
                                foundEntity,
                                minWord,
                                newEntityList
                            )
                        }
                    }
                    "iq_words" -> {
                        // Keeps words in id order but drops any whose text or pinyin equals, or
                        // whose translation isSimilarTranslation judges close to, one already
                        // kept, so generated options are not confusable.
                        val tempList = arrayListOf<LessonEntity>()
                        entity.entity_data?.entity_ids?.split(",")?.forEach { s1 ->
                            val data = wordEntities.firstOrNull { info ->
                                "${info.entity_id}" == s1
                            }
                            if (data != null) {
                                // 排除字、拼音或释义相同的词
                                val same = tempList.firstOrNull { info ->
                                    info.word_entity?.text?.trim() == data.word_entity?.text?.trim() ||
                                        info.word_entity?.pinyin?.trim() == data.word_entity?.pinyin?.trim() ||
                                        ExerciseGenerator.isSimilarTranslation(
                                            info.word_entity?.translation?.text?.trim(),
                                            data.word_entity?.translation?.text?.trim()
                                        )
                                }
                                if (same == null) {
                                    tempList.add(data)
                                }
                            }
                        }
                        newEntityList.addAll(ExerciseGenerator.createWordsExercises(this, entity, tempList, true))
                    }
                    "iq_sentence" -> {
                        entity.iq_sentence_entity?.let { sentence ->
                            ExerciseGenerator.sentenceType = 0
                            val sentenceEntity = ExerciseGenerator.createSentenceExercise(
                                this,
                                entity,
                                sentence,
                                lessonData,
                                isAllow
                            )
                            sentenceEntity?.let { newEntityList.add(it) }
                        }
                    }
                    "iq_word" -> {
                        // The step's word is looked up by entity_id and its options are chosen
                        // from all word data in the lesson; an unknown word leaves the step out.
                        val wordEntity = wordEntities.firstOrNull { data ->
                            data.entity_id == entity.entity_id
                        }
                        if (wordEntity != null) {
                            val tempList = arrayListOf<LessonWordGrammarEntity>()
                            wordEntities.forEach { data ->
                                data.word_entity?.let { tempList.add(it) }
                            }
                            ExerciseGenerator.createChoiceExercise(
                                this,
                                lessonData,
                                entity,
                                wordEntity,
                                ExerciseGenerator.getOptionWords(wordEntity, tempList)
                            )?.let { exerciseEntity ->
                                newEntityList.add(exerciseEntity)
                            }
                        }
                    }
                    else -> {
                        newEntityList.add(entity)
                    }
                }
            }
            entityList.addAll(newEntityList)
        }

        // Non-VIP users of a strategy 2 lesson also run setDataCoroutine after the list is built.
        if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getInt("vip", 0) != 1) {
            if (lesson?.strategy == 2) {
                lifecycleScope.launch {
                    setDataCoroutine(this@ECNUCourseActivity)
                }
            }
        }

        // This first update counts only entityList; later updates through updateProgress add the
        // retry rounds.
        binding.progressLayout.updateProgress(currentPosition, entityList.size)
        // 开始加载第一步
        goNext()
    }

    // 进入下一步
    override fun onNext() = goNext()

    /**
     * Advances one step, through the retry rounds when on an IQ_Repost step, and runs the finish
     * path when past the end. isVipShowing acts as a one-shot guard: a call that proceeds sets it,
     * and a following call that finds it set only clears it and returns; the payment and exchange
     * handlers clear it before calling.
     */
    fun goNext() {
        scheduleRestart()
        if (isVipShowing) {
            isVipShowing = false
            return
        }
        isVipShowing = true
        binding.actionTimerView.gone()
        binding.actionTimerView.reset()
        isLoaded = false
        // 保存时长
        saveStudyTime()
        // In retry mode the next retry entry is taken; when the rounds are used up the position
        // moves past the IQ_Repost step and the retry state is reset.
        if (isIqRepost()) {
            retryIndex++
            if (getRetryEntity() == null) {
                currentPosition++
                retryList.clear()
                retryListIndex = -1
                retryIndex = -1
            }
        } else {
            currentPosition++
        }
        updateProgress()
        // Reaching the end of entityList runs the finish path. dismissHandled guards it, so the
        // result screen and the database writes happen only once even if goNext fires again.
        if (currentPosition < entityList.size) {
            loadTemplate(false)
            // 设置切换按钮状态
            updatePanelButtons()
        } else {
            if (!dismissHandled) {
                dismissHandled = true
                // 完成练习
                val bundle = Bundle()
                val list = VocabularyCache.resultRecords
                list.clear()

                // isFirst is 0 when the lesson's study field is "new", otherwise 1, and is passed
                // to calculateResult.
                val isFirst = if (lesson?.study == "new") 0 else 1

                // The result is computed from the saved lesson row; its totals replace the
                // counters kept during the session.
                val map = ProgressManager.calculateResult(userData.coll_id, dbUserDataBean(lessonId, "Discover"), lesson, exerciseMap, isFirst)
                expTotal = map.expTotal
                coinTest = map.coinTest
                coinSpeak = map.coinSpeak
                coinWrite = map.coinWrite
                rightTotal = map.rightTotal
                errorTotal = map.errorTotal
                total = rightTotal + errorTotal

                bundle.putBoolean("hasAllReviewExp", map.hasAllReviewExp)
                bundle.putSerializable("ability", map.ability)
                list.addAll(map.recordList)

                val vipExp = 0.0
                expTotal += vipExp

                // 保存内容
                resultSaved = false
                saveStudyTime()
                dbUserDataBean(lessonId, "Discover")?.apply {
                    finish_at = (System.currentTimeMillis() / 1000).toString()
                    exp = expTotal.toInt().toString()
                    pronounced_coin = coinSpeak.toInt().toString()
                    written_coin = coinWrite.toInt().toString()
                    combo_coin = coinTest.toInt().toString()
                    accuracy = "0"
                    // Integer percent right, capped at 100, and 0 when nothing was answered. For 7
                    // right of 9, 700 / 9 = 77, which falls in 75..79, so result 2.
                    val rightPercent = if (total == 0) {
                        0
                    } else {
                        (rightTotal * 100 / total).let { if (it > 100) 100 else it }
                    }
                    accuracy = rightPercent.toString()

                    // Grade bands: 100 gives 4, 80–99 gives 3, 75–79 gives 2, 60–74 gives 1,
                    // anything lower 0.
                    val result = when (rightPercent) {
                        100 -> 4
                        in 80..99 -> 3
                        in 75..79 -> 2
                        in 60..74 -> 1
                        else -> 0
                    }
                    this.result = result.toString()
                    dbSaveUserDataBean(this)
                }

                // Marks the lesson finished, closes the start screen behind this one and submits
                // data queued in the base activity.
                StudyRecordManager.finish("finished_ecnu_lesson", lessonId)
                ActivityStack.getInstance().finishActivity(ECNUStartActivity::class.java)
                CylaZoBaseActivity.submitPendingData(this)

                // The incoming extras are copied first, so keys such as the lesson id reach the
                // result screen; the result keys written after them override any with the same
                // name.
                bundle.putAll(intent.extras)
                bundle.putDouble("expTotal", expTotal)
                bundle.putDouble("coinTest", coinTest)
                bundle.putDouble("coinSpeak", coinSpeak)
                bundle.putDouble("coinWrite", coinWrite)
                bundle.putInt("rightTotal", rightTotal)
                bundle.putInt("errorTotal", errorTotal)
                bundle.putInt("total", total)
                val accuracy = if (total == 0) {
                    0
                } else {
                    (rightTotal * 100 / total).let { if (it > 100) 100 else it }
                }
                bundle.putInt("accuracy", accuracy)
                bundle.putBoolean("isDiscover", true)
                // Opens the result screen with request code 12 and closes this one.
                launchActivityForResult(ResultActivity::class.java, bundle, 12)
                finish()
            }
        }
        // Runs after both the load and the finish branch, hiding the title 300 ms later through
        // CourseTitleHideAction in mode 0.
        nextAction(300, CourseTitleHideAction(this, 0))
    }

    // 记录时长
    @Synchronized
    fun saveStudyTime() {
        if (lastTime == 0L) {
            startTime = System.currentTimeMillis()
            lastTime = System.currentTimeMillis()
        } else {
            // With no lesson row a bare one holding only coll_id is saved first, so the update
            // below has a row to write.
            val data = dbUserDataBean(lessonId, "Discover") ?: UserDataBean().apply {
                this.coll_id = lessonId
                dbSaveUserDataBean(this)
            }
            val time = System.currentTimeMillis() - lastTime
            // 每次最多记录十分钟
            val duration = Math.min((totalDuration + time) / 1000, 600L)
            this.totalDuration = time % 1000L
            this.lastTime = System.currentTimeMillis()

            // The database total gets the capped seconds, while StudyRecordManager receives the
            // raw milliseconds.
            dbSaveUserStudyTime(duration, isPaid)
            StudyRecordManager.addDuration(time, "finished_ecnu_lesson", lessonId)
            // 用户学习时长
            if (!TextUtils.isEmpty(data.duration)) {
                data.duration = (data.duration.toLong() + duration).toString()
            } else {
                data.duration = (duration).toString()
            }
            if (currentPosition < 0) {
                data.position = 0
            } else {
                data.position = currentPosition
            }
            data.reTryIndex = retryIndex
            data.reTryListIndex = retryListIndex
            // The rounds are stored as JSON and parsed back into retryList by initBaseDBUserData.
            data.reTryJson = retryList.toJson2()
            dbSaveUserDataBean(data)
            dbUpdateUserDataTime(data)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.actionStop) {
            AnalyticsTracker.logEvent(this, "practice_stop")
            // Clearing isLoaded lets the stop button reach the dialog branch of saveProgress
            // unless the lesson is already finished.
            isLoaded = false
            saveProgress(false)
        }
        // 翻译
        else if (v == binding.actionTrView) {
            // Reads the stored translation flag and writes its inverse through setTrVisible.
            setTrVisible(
                !AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trShowOrHint", true)
            )
        }
        // 拼音
        else if (v == binding.actionPinyin) {
            AppPrefs.putBooleanPref("showPinYin", !AppPrefs.getBooleanPref("showPinYin", true))
            setPinyinVisible(AppPrefs.getBooleanPref("showPinYin", true))
        }
        // 提示
        else if (v == binding.actionHelp) {
            AnalyticsTracker.logEvent(this, "practice_question")
            DialogUtil.showHelpDialog(this, currentTemplate?.getSupportHints())
        }
        // 上一步
        else if (v == binding.actionPanel.actionPanelLeft) {
            // A template that controls audio can refuse the move through canGoPrevious; any other
            // template moves at once.
            val temp = currentTemplate
            if (temp is AudioControl) {
                if (temp.canGoPrevious()) {
                    goPrevious()
                }
            }
            else {
                goPrevious()
            }
            val template = currentTemplate
            if (template is WordTemplate || template is WordSentenceView) {
                AnalyticsTracker.logEvent(this, "vocabLearn_lastpage")
            } else if (template is GrammarLessonView) {
                AnalyticsTracker.logEvent(this, "grammarLearn_lastpage")
            } else if (template is LayoutKeWen) {
                AnalyticsTracker.logEvent(this, "textLearn_click_lastpage")
            }
        } else if (v == binding.actionPanel.actionPanelRight) {
            val temp = currentTemplate
            // 下一步事件
            if (temp is AudioControl) {
                if (temp.canGoNext()) {
                    goNext()
                }
            } else {
                goNext()
            }

        } else if (v == binding.actionPanel.actionPanelWrite) { // 书写

            // 获取当前单词里各个字的笔顺数据
            val list = arrayListOf<WordCharacter>()
            currentLesson?.word_entity?.text?.toCharArray()?.forEach { text ->
                currentLesson?.word_entity?.characters?.forEach {
                    if (text.toString() == it.text) {
                        list.add(it)
                    }
                }
            }

            val dlg = WriteWordDialog()
            val bundle = Bundle()
            bundle.putString("itemId", "${currentLesson?.id}")
            // The lesson row's id goes in as lessonId, 0 when it has none.
            bundle.putLong("lessonId", userData.id ?: 0L)
            bundle.putSerializable("datas", list)
            dlg.arguments = bundle
            dlg.show(supportFragmentManager, "")
            AnalyticsTracker.logEvent(this, "vocabLearn_click_write")
        }
    }

    // 设置拼音可见
    fun setPinyinVisible(isChecked: Boolean) {
        if (isChecked) {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_show)
        } else {
            binding.actionPinyin.setImageResource(R.mipmap.lesson_pinyin_hint)
        }
        currentTemplate?.onTemplateReady(isChecked)
        val template = currentTemplate
        if (template is LayoutKeWen) {
            if (isChecked) {
                AnalyticsTracker.logEvent(this, "textLearn_openPinyin")
            } else {
                AnalyticsTracker.logEvent(this, "textLearn_closePinyin")
            }
        } else if (template is WordSentenceView || template is WordTemplate) {
            if (isChecked) {
                AnalyticsTracker.logEvent(this, "vocabLearn_openPinyin")
            } else {
                AnalyticsTracker.logEvent(this, "vocabLearn_closePinyin")
            }
        } else if (template is GrammarLessonView) {
            if (isChecked) {
                AnalyticsTracker.logEvent(this, "grammarLearn_openPinyin")
            } else {
                AnalyticsTracker.logEvent(this, "grammarLearn_closePinyin")
            }
        } else {
            if (isChecked) {
                AnalyticsTracker.logEvent(this, "practice_openPinyin")
            } else {
                AnalyticsTracker.logEvent(this, "practice_closePinyin")
            }
        }
    }

    // 设置翻译可见
    fun setTrVisible(isShowTr: Boolean) {
        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit().apply {
            this.putBoolean("trShowOrHint", isShowTr)
            this.apply()
        }

        if (isShowTr) {
            binding.actionTrView.setImageResource(R.mipmap.tr_y)
        } else {
            binding.actionTrView.setImageResource(R.mipmap.tr_n)
        }
        val template = currentTemplate
        if (template is ActionListener) {
            template.onOptionChanged(isShowTr)
        }
        if (currentTemplate is LayoutKeWen) {
            if (!isShowTr) {
                AnalyticsTracker.logEvent(this, "textLearn_openTrans")
            } else {
                AnalyticsTracker.logEvent(this, "textLearn_closeTrans")
            }
        } else if (currentLesson?.entity_type == "exercise") {
            if (!isShowTr) {
                AnalyticsTracker.logEvent(this, "practice_openTrans")
            } else {
                AnalyticsTracker.logEvent(this, "practice_closeTrans")
            }
        }
    }

    // 设置语速
    fun setSlowPlay(isChecked: Boolean) {
        binding.actionPanel.actionPanelListen.setSpeedMode(isChecked)
        currentTemplate?.onRecordingChanged(isChecked)
        if (currentTemplate is LayoutKeWen) {
            if (isChecked) {
                AnalyticsTracker.logEvent(this, "textLearn_openSlowPlay")
            } else {
                AnalyticsTracker.logEvent(this, "textLearn_closeSlowPlay")
            }
        } else {
            if (currentLesson?.entity_type == "exercise") {
                if (isChecked) {
                    AnalyticsTracker.logEvent(this, "practice_openSlow")
                } else {
                    AnalyticsTracker.logEvent(this, "practice_closeSlow")
                }
            }
        }
    }

    // 设置课程头部
    fun setTitlePage(fy: FyEntity) {
        // Night mode takes colours and image from fy.night, falling back to the day values and
        // then to fixed colours. A malformed colour string makes parseColor throw, which
        // loadTemplate's catch receives.
        val isNightMode = AppPrefs.nightModeCache ?: AppContextHolder.getApp()
            .getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)

        val textColor: Int
        if (isNightMode) {
            val backgroundColor = (fy.night?.backgroundColor)?.trim()
                ?: (fy.backgroundColor)?.trim() ?: "#FFEFE3"
            binding.titlePageLayout.setBackgroundColor(
                Color.parseColor(backgroundColor)
            )
            binding.titlePageImage.loadImage(fy.night?.image ?: fy.image, 0, 0)
            val strokeColor = (fy.night?.textColor)?.trim()
                ?: (fy.textColor)?.trim() ?: "#F9974C"
            textColor = Color.parseColor(strokeColor)
        } else {
            val backgroundColor = (fy.backgroundColor)?.trim() ?: "#FFEFE3"
            binding.titlePageLayout.setBackgroundColor(
                Color.parseColor(backgroundColor)
            )
            binding.titlePageImage.loadImage(fy.image, 0, 0)
            val strokeColor = (fy.textColor)?.trim() ?: "#F9974C"
            textColor = Color.parseColor(strokeColor)
        }
        binding.titlePageTitle.setTextColor(textColor)
        binding.titlePageContent.setTextColor(textColor)

        // 替换文本内容
        binding.titlePageTitle.bindText(fy.title)
        binding.titlePageContent.bindText(fy.content)
        // 显示背景图动画
        binding.titlePageLayout.animation = AnimationUtils.loadAnimation(this, R.anim.page_title_enter)
        binding.titlePageLayout.visible()
        nextAction(1500, CourseTitleHideAction(this, 1))
    }

    /**
     * Helpers that take the activity as a parameter; the instance methods of the same names
     * forward to them.
     */
    companion object {

        const val DEFAULT_FLAG5 = 0

        /**
         * The top bar is always shown and the speed button always hidden. true shows the text
         * toggle and hides listen and speak, false does the reverse, and help and image stay
         * hidden either way.
         */
        fun setToolbarVisible(activity: ECNUCourseActivity, visible: Boolean) {
            activity.binding.topBtnLayout.visible()
            activity.binding.actionPanel.actionPanelListenSpeed.gone()
            if (visible) {
                activity.binding.actionHelp.gone()
                activity.binding.actionImage.gone()
                activity.binding.actionTxtView.visible()
                activity.binding.actionPanel.actionPanelListen.invisible()
                activity.binding.actionPanel.actionPanelSpeak.invisible()
            } else {
                activity.binding.actionHelp.gone()
                activity.binding.actionImage.gone()
                activity.binding.actionTxtView.gone()
                activity.binding.actionPanel.actionPanelListen.visible()
                activity.binding.actionPanel.actionPanelSpeak.visible()
            }
        }

        fun setWriteButtonVisible(activity: ECNUCourseActivity, visible: Boolean) {
            if (visible) {
                activity.binding.actionPanel.actionPanelWrite.visible()
            } else {
                activity.binding.actionPanel.actionPanelWrite.gone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExchangeSuccessEvent) {
        // Same flow as the payment handler, but it neither sets isPaid nor hides the VIP tag.
        if (isLoaded) {
            alertDialog?.dismiss()
            isVipShowing = false
            goNext()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // 收藏单词状态改变
        lesson?.exercise_knows?.word?.forEach {
            if (it.id == event.entity.id) {
                it.collect = event.entity.collect
            }
        }
        // 收藏语法状态改变
        lesson?.exercise_knows?.grammar?.forEach {
            if (event.entity.grammar_id?.isNotEmpty() == true) {
                if ("${it.id}" == event.entity.grammar_id) {
                    it.collect = event.entity.collect
                }
            } else if (it.id == event.entity.id) {
                it.collect = event.entity.collect
            }
        }
    }

    @JvmName("saveRecordResult")
    fun saveRecord(
        list: ArrayList<RecordInfo>?,
        exp: Double,
        coin: Double,
        result: Int,
        recordType: Int,
        score: Double,
        sid: String?,
        nid: String = "",
        answer: String? = null,
        extraInfo: String? = null,
        answerTimes: Int = 0
    ) {
        ProgressManager.saveResult(isCourseFinished, currentLesson, userData, list, exp, coin, result, recordType, score, sid, nid, answer, extraInfo)

        // 听力练习
        if (currentLesson?.exercise_entity?.type?.config?.listening == "1") {
            val id = userData.coll_id
            StudyRecordManager.uploadRecord(
                "listen_exercise",
                "1",
                null,
                id,
                0L,
                0L,
                null
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        // A right answer raises the combo and posts a CoinEvent with the current lesson coin; the
        // CoinEvent handler then records it. A wrong answer may be queued for retry and is
        // recorded here with no coin.
        if (event.result == Result.Yes) {
            // 答对累计加一
            pageIndex++
            rightTotal++
            // 获取最大连对量
            if (pageIndex > maxCombo) {
                maxCombo = pageIndex
            }
            expTotal += if (isIqRepost()) 0.0 else 0.0
            this.postEvent(CoinEvent(getLessonCoin(), event.type, event.score, event.sid, event.isLast, event.recordInfoList, answer = event.answer))
        } else {
            val entity = currentLesson
            // repost from the exercise config, 1 when absent. 0, or no_wrongs "1", disables
            // queueing.
            repostLimit = entity?.exercise_entity?.type?.config?.repost ?: 1
            // 答错的题加入重做列表，不重复添加
            if (retryListIndex < repostLimit && entity != null && repostLimit != 0 && entity.exercise_entity?.no_wrongs != "1") {
                // Pads the rounds up to repostLimit and adds the step to the round after the
                // current one, once only. With limit 2, a first-pass mistake (index -1) goes to
                // round 0, one made in round 0 goes to round 1, and one made in round 1 finds no
                // round 2 and is not queued.
                while (retryList.size < repostLimit) {
                    retryList.add(arrayListOf())
                }
                if (retryListIndex + 1 < retryList.size) {
                    val repostList = retryList[retryListIndex + 1]
                    if (!repostList.contains(entity)) {
                        repostList.add(entity)
                    }
                }
            }
            errorTotal++
            // 答错归零
            pageIndex = 0
            // Speaking tests are recorded as type 2, all others as type 3.
            if (event.type == CoinType.TestSpeak) {
                saveRecord(event.recordInfoList, 0.0, 0.0, 2, 2, event.score, event.sid, answer = event.answer)
            } else {
                saveRecord(event.recordInfoList, 0.0, 0.0, 2, 3, event.score, event.sid, answer = event.answer)
            }
        }
        playResultSound(event.result, pageIndex, event.audio)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultPDTEvent) {
        if (event.result == Result.Yes) {
            pageIndex++
            rightTotal++
            // 获取最大连对量
            if (pageIndex > maxCombo) {
                maxCombo = pageIndex
            }
            expTotal += if (isIqRepost()) 0.0 else 0.0
        } else {
            errorTotal++
            // 答错归零
            pageIndex = 0
        }
        val total = event.rightNum + event.errorNum
        val score = if (total <= 0) {
            0.0
        } else {
            val num = event.rightNum
            num.toDouble() / total
        }
        // 只要有错误就判断为错误
        val result = if (event.rightNum == total) 1 else 2
        val coin = getLessonCoin() * score
        val answer = event.answerList?.toJson2()
        this.postEvent(CoinEvent(coin, CoinType.Test, 0.0, "", true, null, exp = (if (isIqRepost()) 0.0 else 0.0) * score, res = result, answer = answer))
        playResultSound(event.result, pageIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinEvent) {
        var exp = event.exp ?: if (isIqRepost()) 0.0 else 0.0
        // 如果已经完成则不计算经验
        val r = ProgressManager.hasUserResults(
            isCourseFinished,
            currentLesson, userData
        )
        if (r) {
            exp = 0.0
        }

        when (event.type) {
            CoinType.Write -> {
                coinWrite += event.num
                onReward(
                    event.num, pageIndex,
                    binding.coinLayout, "ecnu_lesson_combo",
                    userData.coll_id, true
                )
                saveRecord(event.recordInfoList, 0.0, event.num, 1, 1, event.score, event.sid, answer = event.answer)
            }
            CoinType.Speak -> {
                val entity = currentLesson
                val id = entity?.id
                val itemId = "$id"
                // 同一句已通过的次数
                val temp = ProgressManager.countPassedAnswers(
                    userData.id,
                    itemId,
                    event.recordInfoList?.get(0)?.text ?: ""
                )
                if (temp <= 4) {
                    coinSpeak += event.num
                    onReward(
                        event.num, pageIndex,
                        binding.coinLayout, "ecnu_lesson_combo",
                        userData.coll_id, true
                    )
                    saveRecord(event.recordInfoList, 0.0, event.num, 1, 2, event.score, event.sid, answer = event.answer)
                }
            }
            CoinType.TestSpeak -> {
                coinTest += event.num
                onReward(
                    event.num, pageIndex,
                    binding.coinLayout, "ecnu_lesson_combo",
                    userData.coll_id, false
                )
                saveRecord(event.recordInfoList, exp, event.num, 1, 2, event.score, event.sid, answer = event.answer)
            }
            CoinType.Test -> {
                coinTest += event.num
                onReward(
                    event.num, pageIndex,
                    binding.coinLayout, "ecnu_lesson_combo",
                    userData.coll_id, false
                )
                // res carries the right or wrong result from partial-credit answers; other senders
                // leave it null, recorded as right.
                saveRecord(event.recordInfoList, exp, event.num, event.res ?: 1, 3, event.score, event.sid, answer = event.answer)
            }
        }
    }

}
