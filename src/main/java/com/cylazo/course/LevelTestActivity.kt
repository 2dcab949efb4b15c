package com.cylazo.course

import android.os.Bundle
import android.view.View
import app.binding2.LevelTestBinding2
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.ResultDWTKEvent
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.model.LevelTest
import com.cylazo.model.LevelTestExercise
import com.cylazo.ext.Result
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The level test: its exercises one by one, then the score that chooses the learner's level. */
class LevelTestActivity : BaseAudioActivity() {

    val binding: LevelTestBinding2 by lazy { ActivityBindingInflater(this, 6).invoke() as LevelTestBinding2 }

    fun viewBinding(): LevelTestBinding2 = binding

    var levelTest: LevelTest? = null
    val exercises = arrayListOf<LevelTestExercise>()
    var index = -1
    var currentExercise: LevelTestExercise? = null
    var templateView: com.cylazo.course.template.ExerciseTemplateView<*>? = null
    /** The folder the exercise's files are read from (the templates' localFileDir). */
    val exerciseType: String
        get() = localFileDir
    /** The action views the test's templates use (its countdown). */
    val exerciseCallback = com.cylazo.course.template.PracticeViewHolder()
    var inProgress = false
    /** Set while the test's files are requested. */
    var isRequesting = false
    @JvmField
    var isExiting = false
    var startTime = 0L
    var localFileDir = ""
    var api = "/v1/level/test"
    var extraLog = ""
    var rightCount = 0

    /** Set while the test's files download. */
    var isDownloading = false

    /** The unpacked test files' folder (= localFileDir). */
    var filePath: String
        get() = localFileDir
        set(value) { localFileDir = value }

    /** The test (its files in place) is ready: its exercises from the start, the ready page shown. */
    fun loadLevelTest() {
        exercises.clear()
        levelTest?.items?.forEach { exercises.addAll(it.exercises) }
        index = -1
        binding.readyLayout.visibility = View.VISIBLE
    }

    /** The test's information again (its exercises from the start, the ready page), when its exit dialog closes without leaving. */
    fun getInfo() = loadLevelTest()

    override fun initView() {
        binding.skip.setOnClickListener(LevelTestClickListener(this, 0))
        binding.actionStop.setOnClickListener(LevelTestClickListener(this, 1))
        binding.ready.setOnClickListener(LevelTestClickListener(this, 2))
        binding.actionMoreView.setOnClickListener(CourseClickListener(5, this, LevelTestSettingListener(this)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        exerciseCallback.timerView = binding.actionTimerView
        // The countdown's end moves on with the exercise unanswered (LevelTestDialogListener.onComplete).
        binding.actionTimerView.setCompleteListener(LevelTestDialogListener(this, 2))
        levelTest = intent.getSerializableExtra("model") as? LevelTest
        levelTest?.items?.forEach { exercises.addAll(it.exercises) }
        userScore = intent.getIntExtra("userScore", 0)
        if (levelTest == null) beginTest(ui.ViewUtils.stringExtra(intent, "id"))
    }

    /** The score the learner had on this test before (the home badge's and the result's retest). */
    var userScore = 0

    /** Loads the test of the level test [id] (/v2/leveltest/begin); the ready page shows once it is in. */
    fun beginTest(id: String) {
        isRequesting = true
        showLoadingDialog()
        val params = com.cylazo.api.ApiClient.buildAuthParams(true)
        params["id"] = id
        com.cylazo.api.ApiClient.signParams(params)
        val call = object : com.cylazo.api.HttpCallBack<LevelTest>(this) {
            override fun success(any: LevelTest) {
                levelTest = any
                loadLevelTest()
            }

            override fun end() {
                isRequesting = false
                dismissLoadingDialog()
            }
        }
        call.setApi("/v2/leveltest/begin")
        com.cylazo.api.ApiClient.subscribeObservable(call, com.cylazo.api.ApiClient.getApiInterface().beginLevelTest(params))
    }

    fun startTest() {
        binding.readyLayout.visibility = View.GONE
        loadNext()
    }

    /** Shows the next exercise; after the last one the result screen opens with the score. */
    fun loadNext() {
        binding.mainLayout.removeAllViews()
        index++
        currentExercise = exercises.getOrNull(index)
        if (currentExercise == null) {
            val bundle = Bundle()
            bundle.putInt("score", score(rightCount, exercises.size))
            // The result's retest starts the same test again (LevelTestResultClickListener 1).
            bundle.putString("id", ui.ViewUtils.stringExtra(intent, "id"))
            bundle.putInt("userScore", userScore)
            ui.ViewUtils.startActivityForResult(this, LevelTestResultActivity::class.java, bundle, 12)
            finish()
            return
        }
        inProgress = true
        LevelTestAction(this, 1).invoke()
    }

    fun nextExercise() = loadNext()

    /** The test's files could not be had: says so; the ready page stays. */
    fun onTestLoadFailed() {
        ui.ViewUtils.toast(this, com.cylazo.R.string.weak_network_msg)
    }

    fun handleTimeout() {
        currentExercise?.userResult?.result?.res = 2
        loadNext()
    }

    fun handleClose(confirm: Boolean) {
        isExiting = true
        finish()
    }

    fun showSetting(listener: LevelTestSettingListener) {
        com.cylazo.util.DialogUtil.showSettingOptionsDialog(this, listener, true)
    }

    fun updatePinyin() {
        templateView?.onTemplateReady(com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) = onAnswer(event.result == Result.Yes)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultPDTEvent) = onAnswer(event.result == Result.Yes)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultDWTKEvent) = onAnswer(event.list.all { it.ans == it.answer })

    /** The exercise shown was answered: it counts once, the countdown stops, and the next one follows. */
    fun onAnswer(right: Boolean) {
        val answered = currentExercise ?: return
        if (answered === lastAnswered) return
        lastAnswered = answered
        if (right) rightCount++
        binding.actionTimerView.visibility = View.GONE
        binding.mainLayout.postDelayed({ if (currentExercise === answered) loadNext() }, 800L)
    }

    private var lastAnswered: LevelTestExercise? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LockOptionsEvent) {
        templateView?.isEnabled = false
    }

    companion object {
        /** Whole-percent score of the right answers, 0 when there were no exercises. */
        @JvmStatic
        fun score(right: Int, total: Int): Int = if (total == 0) 0 else right * 100 / total
    }
}
