package com.cylazo.course.pinyin

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding2.PinyinActivityBinding
import callback2.ItemClickListener
import com.cylazo.ai.DispatchCallBack
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.ailesson.view.AiLessonTranslationCallback
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.db.bean.PinYinBean
import com.cylazo.db.bean.PinYinRecordBean
import com.cylazo.db.bean.PinYinRecordData
import com.cylazo.db.bean.PinYinResult
import com.cylazo.db.dbPinYinRecordBean
import com.cylazo.db.dbPinYinRecordBeanFinished
import com.cylazo.db.dbPinYinRecordData
import com.cylazo.db.savePinYinRecordData
import com.cylazo.db.savePinYinResult
import com.cylazo.util.AppSettings
import com.cylazo.db.dbSavePinYinRecordBean
import com.cylazo.event.CoinEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.Result
import com.cylazo.ext.parseJson
import com.cylazo.model.PinYinStartModel
import com.cylazo.model.PinYinStartModelItem
import com.cylazo.model.PinYinTestModel
import com.cylazo.util.FilesDirCache
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * A pinyin lesson, or with "isTest" the pinyin test: its pages are shown one at a time in the
 * main layout (built by PinyinDeferredAction), answers and coins are counted from the result and
 * coin events, and at the end the record is submitted and PinyinResultActivity shows accuracy,
 * coins and the best combo.
 */
class PinyinActivity : BaseCourseActivity() {

    val bindingLazy = lazy(ActivityBindingInflater(this, 1))
    @get:JvmName("bindingValue")
    val binding: PinyinActivityBinding
        get() = bindingLazy.value as PinyinActivityBinding

    fun getBinding(): PinyinActivityBinding = binding

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Opens the lesson whose start model is loaded (from bean.data when none is), at its
         * first page.
         */
        /** The lesson's data is at hand (no file to fetch first): open it. */
        @JvmStatic
        fun showPinyin(activity: PinyinActivity, bean: PinYinBean) = showLesson(activity, bean)

        @JvmStatic
        fun showLesson(activity: PinyinActivity, bean: PinYinBean) {
            if (activity.startModel == null) {
                activity.startModel = parseJson(PinYinStartModel::class.java, bean.data)
            }
            val model = activity.startModel ?: return
            activity.pages.clear()
            model.items.forEach { activity.pages.addAll(it.items) }
            activity.pinYinRecordHolder.record.task_id = model.task_id
            activity.pageCount = activity.pages.size
            activity.pageCount2 = activity.pages.size
            activity.playList()
        }
    }

    /** The pinyin test's record holder (task id, exercise count). */
    val pinyinModel get() = pinYinRecordHolder

    var isTestMode = false
    var localFileDir = ""
    var startModel: PinYinStartModel? = null
    var pinYinTestModel: PinYinTestModel? = null
    var startItem: PinYinStartModelItem? = null
    @JvmField
    var templateView: ExerciseTemplateView<*>? = null
    var currentIndex = 0
    var pageCount = 0
    var pageCount2 = 0
    var endTime = 0L
    var isLoading = false
    @JvmField
    var dismissHandled = false
    val playerData = HashMap<Int, String>()
    val pages = ArrayList<PinYinStartModelItem>()
    val actionView get() = templateState
    private var lessonJson = ""
    private var rights = 0
    private var answers = 0
    private var coins = 0.0
    private var combo = 0
    private var bestCombo = 0

    fun getPinyinId(): String = PinyinDeferredAction(this, 2).invoke() as String

    override fun getContentView(): View = binding.root

    /** Registers for the answers' ResultEvent and CoinEvent (onMessageEvent below). */
    override fun isAiCustomCreateActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        isTestMode = intent.getBooleanExtra("isTest", false)
        localFileDir = FilesDirCache.getFilesPath(this, "pinyin") + "/" + getPinyinId()
        templateState.timerView = binding.actionTimerView
        binding.actionTimerView.setCompleteListener(ItemClickListener(this, 0))
        binding.actionHelp.setOnClickListener(PinyinClickListener(this, 0))
        binding.actionSkip.setOnClickListener(PinyinClickListener(this, 2))
        binding.actionPanel.actionPanelRight.setOnClickListener(PinyinClickListener(this, 1))
        binding.actionStop.setOnClickListener(PinyinClickListener(this, 3))
        binding.actionMoreView.setOnClickListener(ActionClickListener(18, this, PinyinSettingListener(this)))
        isLoading = true
        if (isTestMode) loadTest() else loadLesson()
    }

    private fun loadTest() {
        val callBack = DispatchCallBack(this, 15)
        val params = ApiClient.buildAuthParams(true)
        intent.getStringExtra("id")?.let { params["id"] = it }
        callBack.setApi("/v1/pinyin/test")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getPinyinTest(params))
    }

    /**
     * A lesson stored for this language and data version opens at once when its files are there;
     * otherwise its start data is fetched, and its files too when they are missing.
     */
    private fun loadLesson() {
        val id = getPinyinId()
        val dataVer = intent.getStringExtra("data_ver") ?: ""
        val lang = getSharedPreferences("CylaZo", 0).getString("lang", "") ?: ""
        val stored = AppContextHolder.getApp().daoSession.pinYinBeanDao.load(id)
        val filesReady = File(localFileDir).exists()
        if (stored != null && stored.dataVer == dataVer && stored.lang == lang && filesReady) {
            showLesson(this, stored)
            return
        }
        val callBack = AiLessonTranslationCallback(this, PinYinBean(), dataVer, !filesReady, localFileDir)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        callBack.setApi("/v1/pinyin/start")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getPinyinStart(params))
    }

    fun setLessonJson(json: String) {
        lessonJson = json
    }

    /** Starts the pages from the first one. */
    fun playList() {
        currentIndex = 0
        startTime = System.currentTimeMillis()
        hideLoading()
        refreshPage()
    }

    override fun hideLoading() {
        isLoading = false
    }

    /** Shows the page at currentIndex, or the result once all pages are done. */
    fun refreshPage() {
        if (isLoading) return
        val count = if (isTestMode) pinYinTestModel?.exercises?.size ?: 0 else pages.size
        if (currentIndex >= count) {
            finishLesson()
            return
        }
        startItem = if (isTestMode) null else pages[currentIndex]
        binding.progressLayout.updateProgress(currentIndex, count)
        binding.mainLayout.removeAllViews()
        isLoading = true
        PinyinDeferredAction(this, 0).invoke()
        isLoading = false
    }

    /** Moves on after the events of this click: an option posts its NextEvent before the ResultEvent that keepAnswer stores. */
    override fun onNext() {
        binding.root.post { currentIndex += 1; refreshPage() }
    }

    override fun onPrevious() {
        if (currentIndex > 0) {
            currentIndex -= 1
            refreshPage()
        }
    }

    override fun saveProgress(isChange: Boolean): Boolean = false

    fun onActionClick(fromUser: Boolean) {
        onNext()
    }

    fun onSecondaryClick() {
        onNext()
    }

    fun onExtraClick() {
        finish()
    }

    fun onDialogDismissed() {
        dismissHandled = true
    }

    fun onTimeUp() {
        onNext()
    }

    /** status 2: the time ran out; the answer counts as wrong. */
    fun setStatus(status: Int, answer: String?, userAnswer: String?, type: Int) {
        if (status == 2) countAnswer(false)
    }

    private fun countAnswer(right: Boolean) {
        keepAnswer(right)
        answers += 1
        if (right) {
            rights += 1
            combo += 1
            bestCombo = maxOf(bestCombo, combo)
        } else {
            combo = 0
        }
    }

    /** The answer to the page shown is kept in the record (a right one with a result) for the submit to send. */
    private fun keepAnswer(right: Boolean) {
        val taskId = pinYinTestModel?.task_id ?: startModel?.task_id ?: return
        val itemId = (if (isTestMode) pinYinTestModel?.exercises?.getOrNull(currentIndex)?.id else startItem?.id) ?: return
        val data = dbPinYinRecordData(taskId, itemId) ?: PinYinRecordData(null, taskId, itemId).also { savePinYinRecordData(it) }
        if (right) savePinYinResult(PinYinResult(null, data.id))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        countAnswer(event.result == Result.Yes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinEvent) {
        coins += event.num
        if (event.num > 0) binding.coinLayout.showReward(event.num.toInt(), combo, combo > 1, false)
    }

    /** Stores and submits the record, then shows the result. */
    private fun finishLesson() {
        endTime = System.currentTimeMillis()
        val accuracy = if (answers == 0) 100 else rights * 100 / answers
        val taskId = pinYinTestModel?.task_id ?: startModel?.task_id ?: ""
        val record = dbPinYinRecordBean(taskId) ?: PinYinRecordBean().apply { task_id = taskId }
        record.uid = AppSettings.getUid()
        record.accuracy = accuracy.toString()
        record.duration = ((endTime - startTime) / 1000).toString()
        record.coin = coins.toInt().toString()
        record.finish_at = (endTime / 1000).toString()
        dbSavePinYinRecordBean(record)
        // Read back with its items and their results, which the submit's data carries.
        submitPinyinRecord(dbPinYinRecordBeanFinished().find { it.task_id == taskId })
        val bundle = Bundle()
        bundle.putInt("accuracy", accuracy)
        bundle.putInt("coin", coins.toInt())
        bundle.putInt("combo", bestCombo)
        bundle.putString("id", getPinyinId())
        startActivity(Intent(this, PinyinResultActivity::class.java).putExtras(bundle))
        setResult(RESULT_OK)
        finish()
    }
}
