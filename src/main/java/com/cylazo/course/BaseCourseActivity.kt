/*
 * Holds the shared state and lifecycle of a lesson screen: the list of lesson entities, the
 * current page indexes, the shown exercise template and a course clock. Subclasses supply the
 * content view, progress saving and next/previous navigation, and EventBus NextEvent and PreEvent
 * messages are routed to onNext and onPrevious on the main thread. The clock adds time to
 * currentDuration between resumeCourse and pauseCourse. onPause saves progress unless isSkipPause
 * was set. Several accessors read or write the single isResumed flag, and every capture method
 * returns getContentView.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.a2_2
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.course.template.PracticeViewHolder
import com.cylazo.course.view.ComboLayout
import com.cylazo.db.bean.PinYinRecordBean
import com.cylazo.event.NextEvent
import com.cylazo.event.PreEvent
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.AppConfigUtil
import com.cylazo.model.FyEntity
import com.cylazo.model.LessonEntity
import com.cylazo.model.UserAppConfig
import app.config.DurationManager
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pinyin.PinyinTestHelper
import kotlin.math.max

abstract class BaseCourseActivity : SpeechBaseActivity(){

    /**
     * Final, so no subclass can answer false here.
     */
    final override fun isDiscover2LessonDetailActivity(): Boolean {
        return true
    }

    abstract fun getContentView(): View?

    var isLoaded = false
    /**
     * The lesson being shown; it stays null until a subclass assigns it.
     */
    var entity : LessonEntity? = null

    var isPaused = false
    /**
     * When true, the next onPause skips saveProgress; onResume clears it again, so it covers one
     * pause only.
     */
    var isSkipPause = false
    @JvmField
    var isExiting = false

    /** The same flag for the listeners that ask for it (GuideLevelTestActivity's dismiss listener). */
    fun isExiting(): Boolean = isExiting

    /**
     * Cancelled in onDestroy, so a load still running does not outlive the screen.
     */
    var loadJob : Job? = null

    var dayIndex = 0
    var pageIndex = 0
    /**
     * Starts at -1 before any page is chosen; n0 clamps it to at least 0 before using it as a
     * sublist start.
     */
    var courseIndex = -1

    var lessonCount = 0
    val maxCount = 100

    var templateParentType = ""

    @JvmField
    var currentTemplate : ExerciseTemplateView<*>? = null

    /**
     * True only when a template is shown and it reports itself as a combo; a null template gives
     * false.
     */
    fun isCurrentCombo() : Boolean{
        return currentTemplate?.isCombo() == true
    }

    var isVipShowing = false

    var isTimer = false

    var currentDuration = 0L

    var isFinished = false
    var isAuto = true
    val entityList = arrayListOf<LessonEntity>()
    /**
     * Java callers see these accessors as isResumedValue and setResumedValue.
     */
    @get:JvmName("isResumedValue")
    @set:JvmName("setResumedValue")
    var isResumed = true

    /** Names of isResumed that the templates use: set false before the QA chat opens over the lesson. */
    var isStudying: Boolean
        get() = isResumed
        set(value) {
            isResumed = value
        }

    var isPageActive: Boolean
        get() = isResumed
        set(value) {
            isResumed = value
        }

    fun setActive(active: Boolean) {
        isResumed = active
    }

    /**
     * Writes the same isResumed flag as setActive, isStudying and isPageActive.
     */
    fun setCountdownRunning(running: Boolean) {
        isResumed = running
    }

    /** The lesson content, captured as the screenshot sent with an automatic question. */
    fun captureView(): View? = getContentView()

    /**
     * Same result as captureView, getScreenshotView and getCaptureView.
     */
    fun screenshotView(): View? = getContentView()

    fun getScreenshotView(): View? = getContentView()

    fun getCaptureView(): View? = getContentView()

    /** isFree of dbSaveUserStudyTime: false charges the time to the duration quota. */
    var studyType = false

    /** The lesson files' folder handed to createTemplate (CourseActivity's localFileDir). */
    var templateKey = ""

    /**
     * Read-only alias of templateKey.
     */
    val sourceFrom: String
        get() = templateKey

    /**
     * Reset by resumeCourse; pauseCourse measures the elapsed span from it.
     */
    var resumeTime = System.currentTimeMillis()

    /** Stops the course clock; the time since resumeCourse is added to currentDuration. */
    fun pauseCourse() {
        // Adds only while the clock runs, so a second pauseCourse does not count the same span
        // twice. Example: resumeCourse at 10000 ms and pauseCourse at 25000 ms add 15000 to
        // currentDuration.
        if (isTimer) {
            currentDuration += System.currentTimeMillis() - resumeTime
        }
        isTimer = false
    }

    /**
     * Starts a new span from now; time between a pause and this call is never counted.
     */
    fun resumeCourse() {
        resumeTime = System.currentTimeMillis()
        isTimer = true
    }

    /** Removes the shown template before the next one is added. */
    fun destroyTemView() {
        (currentTemplate?.parent as? ViewGroup)?.removeAllViews()
        // Every child of the template's parent is removed, not only the template; a template
        // without a ViewGroup parent is just dropped from this field.
        currentTemplate = null
    }

    /**
     * Delegates to templateState, the PracticeViewHolder declared below.
     */
    fun resetState() = templateState.reset()

    /** Starts the base's study clock once the screen has its lesson. */
    fun initBase() {
        // startTime and lastTime get the same moment, then the course clock starts.
        startTime = System.currentTimeMillis()
        lastTime = startTime
        resumeCourse()
    }

    /** A page of the lesson was shown; subclasses record it. */
    open fun onEntityShow() {
    }

    /**
     * Drops speakText and forwards the rest by position, so score lands in dayReward, outSideScore
     * in dayTotal and answer in remark.
     */
    fun submitRecord(
        items: ArrayList<*>?, score: Double, outSideScore: Double, speakType: Int, playSource: Int, playProgress: Double,
        answer: String?, speakText: String?
    ) = saveRecord(items, score, outSideScore, speakType, playSource, playProgress, answer)

    /**
     * Forwards by position: exp to dayReward, coin to dayTotal, examsCount to offset, answer to
     * limit, score to num, text to remark; a null nid is sent as an empty string.
     */
    fun submitRecord(
        items: ArrayList<*>?, exp: Double, coin: Double, examsCount: Int, answer: Int, score: Double, text: String?,
        nid: String? = null, type: String? = null, stSentence: String? = null
    ) = saveRecord(items, exp, coin, examsCount, answer, score, text, nid ?: "")

    val cacheMap = hashMapOf<String,Any>()
    val recordMap = hashMapOf<String,Any>()

    var startTime = System.currentTimeMillis()
    @JvmField
    var lastTime = System.currentTimeMillis()

    /**
     * Resets isExiting, asks DurationManager to fetch durations and installs a back-press callback
     * that hands this activity to CallbackDispatcher with type 0.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isExiting = false
        val durationModel = DurationManager.current
        DurationManager.fetchDuration(0L)
        // addCallback(this) ties the callback to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this) { CallbackDispatcher(this@BaseCourseActivity, 0).invoke(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel(null)
    }

    /**
     * Runs on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NextEvent) {
        onNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PreEvent) {
        onPrevious()
    }

    override fun onPause() {
        // isPaused is set before super.onPause, while isResumed is cleared after it.
        isPaused = true
        super.onPause()
        isResumed = false
        if(!isSkipPause) {
            saveProgress(false)
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        isResumed = true
        isSkipPause = false
    }

    /**
     * Builds a lesson entity of type fy carrying an FyEntity for the given type. For repost it
     * searches from the current page to the end of entityList for the first IQ_Repost entity and
     * copies its id, or 0 if none matches. Example: courseIndex -1 with IQ_Repost at index 2
     * searches from 0 and takes index 2's id.
     */
    fun n0(type : String) : LessonEntity{
        val item = LessonEntity()
        if(type == "repost"){
            if(entityList.isNotEmpty()){
                val carry = entityList.subList(max(0,courseIndex),entityList.size)
                item.entity_id = carry.firstOrNull {
                    it.entity_type =="IQ_Repost"
                }?.entity_id ?:0
            }
        }
        item.entity_type = "fy"
        item.fy_entity = FyEntity(type)
        return item
    }

    /**
     * onPause calls this with false.
     */
    abstract fun saveProgress(isChange: Boolean) : Boolean

    abstract fun onNext()

    abstract fun onPrevious()

    /**
     * Empty by default; subclasses override it to store a record, and both submitRecord overloads
     * end here.
     */
    open fun saveRecord(
        progress : ArrayList<*>?,
        dayReward : Double,
        dayTotal : Double,
        offset : Int,
        limit : Int,
        num : Double,
        remark : String?,
        nid: String = "",
        unit_item_id: String? = null,
        unit_id: String? = null,
        status: Int = 0,
    ) {

    }

    /**
     * Shows the reward only when it truncates to a non-zero Int, so 0.9 gives 0 and nothing
     * happens. With a non-empty type and uid, it then hands the user app config to the a2_2
     * callback built from limit, type and uid, taking the cached config when present and not
     * marked for refresh, else requesting it from /v1/user/app-config.
     */
    fun onReward(
        reward : Double,
        limit : Int,
        coinLayout: ComboLayout,
        type: String,
        uid: String?,
        verb: Boolean
    ) {
        val r = reward.toInt()
        if (r != 0) {
            coinLayout.showReward(r, limit,isCurrentCombo(),verb)
            if(type.isNotEmpty() && !uid.isNullOrEmpty()) {
                val back = a2_2(limit, type, uid)
                // use the cached config unless it has to be loaded again
                val config: UserAppConfig? = AppConfigUtil.config
                if (config != null && !AppConfigUtil.needRefresh) {
                    back.invoke(config)
                    // Returns early so the config is not requested again.
                    return
                }
                // The same ApiCallBack goes into the request and to subscribe.
                val callBack = ApiCallBack(back, 0)
                PrefsHelper.subscribe(PrefsHelper.userAppConfigRequest(true, callBack, "/v1/user/app-config"), callBack)
            }
        }
    }

    /**
     * Built with an empty PinYinRecordBean as its record when the activity is constructed.
     */
    val pinYinRecordHolder : PinyinTestHelper = PinyinTestHelper().apply {
        record = PinYinRecordBean()
    }

    val templateState = PracticeViewHolder()

    /** Set while an exercise's answer is held (checked or asked about); cleared when the learner may answer again. */
    var answerLocked = false

    companion object {

        @JvmStatic
        fun getEntityLabel(entity: LessonEntity?): String {
            // 1. 优先匹配 entity_type
            entity?.entity_type?.let { type ->
                when (type) {
                    "sentence" -> return "句子"
                    "kewen" -> return "课文整体"
                    "kwparg" -> return "课文分句"
                    "exercise" -> return "题目"
                    "vip" -> return "VIP弹窗"
                    "grammar" -> return "语法v1"
                    "graphic" -> return "语法v2"
                    "grammar_explain" -> return "语法v3"
                    "hanzi_intro" -> return "汉字介绍"
                    "IQ_Repost" -> return "错题重推"
                    "fy_repost" -> return "扉页-错题重推"
                    "fy" -> return "扉页"
                }
            }

            // 2. 处理 lesson_type
            entity?.lesson_type?.let { type ->
                when (type) {
                    "test" -> return "小测试".plus(":${entity.entity_type}")
                    "words" -> return "词汇".plus(":${entity.entity_type}")
                    "text" -> return "课文".plus(":${entity.entity_type}")
                    "grammar" -> return "语法v1".plus(":${entity.entity_type}")
                    "graphic" -> return "语法v2".plus(":${entity.entity_type}")
                    "grammar_explain" -> return "语法v3".plus(":${entity.entity_type}")
                }
            }

            // 3. 组合原始值
            return "${entity?.lesson_type}:${entity?.entity_type}"
        }

    }

}
