/*
 * Runs a placement test one server-chosen exercise at a time. initView asks for a paper, and
 * onModelReady takes each model, counts it on the progress bar, shows its exercise and, through
 * loadExerciseData and onAction, asks for the exercises that follow it. Answers arrive as EventBus
 * events and go to onAnswer, which commits the result and, 800 ms later, passes on the right or
 * wrong branch held in spcNextModel. isBusy allows one answer until resumeTest clears it, and a
 * null exercise or a "result" page ends the test in showExercise.
 */
package com.cylazo.guide

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding2.LevelTestBinding3
import callback2.HttpResultHandler
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.ResultDWTKEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.toJson
import com.cylazo.model.ExerciseModel
import com.cylazo.ext.Result
import com.cylazo.model.SpcModel
import com.cylazo.model.SpcNextModel
import com.cylazo.util.DialogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

/**
 * The guide's placement test: the server hands out one exercise at a time and, for each, the next
 * one after a right and after a wrong answer; the last answer opens the result.
 */
class GuideLevelTestActivity : BaseCourseActivity() {

    /**
     * Inflated on first access; getContentView is what touches it first.
     */
    val binding: LevelTestBinding3 by lazy { ActivityBindingInflater(2, this).invoke() as LevelTestBinding3 }

    /**
     * Set by onAnswer so a second answer event for the same exercise is dropped; only resumeTest
     * clears it.
     */
    var isBusy = false
    /**
     * "1" for a right answer and "0" for a wrong one; sent as the commit's result param.
     */
    var spcStatus = "0"
    var spcModel: SpcModel? = null
    var spcNextModel: SpcNextModel? = null
    /**
     * Raised once per shown model; it is both the progress count and, in nextExercise, the index
     * into exerciseList.
     */
    var currentIndex = 0
    /**
     * When non-empty, nextExercise walks this list instead of committing an answer.
     */
    val exerciseList = ArrayList<SpcModel>()
    var templateView: ExerciseTemplateView<*>? = null
    var templateShown = true
    var loadDataCount = 10
    var api = "/v1/spc/create-paper"
    var logInfo = ""
    val exerciseSource: String by lazy { getDownloadDir() }
    val localFileDir: String get() = exerciseSource
    val exerciseConfig get() = templateState
    /**
     * Serialized data of the exercise on screen; onAnswer sends it, or an empty string when null.
     */
    private var pageData: String? = null

    override fun getContentView(): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        templateState.timerView = binding.actionTimerView
        binding.actionTimerView.setCompleteListener(GuideLevelTestDialogCallback(this, 0))
        binding.actionStop.setOnClickListener(GuideNavClickListener(this, 0))
        // Posted on the main looper, so it runs 1.5 s after setup whether or not the paper request
        // has answered.
        Handler(Looper.getMainLooper()).postDelayed({ GuideLevelTestTask(this, 1).invoke() }, 1500L)
        // The dialog stays up until showExercise calls dismissProgress.
        showLoadingDialog()
        val back = GuideLevelTestHttpCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        // The "type" extra defaults to 1 when the intent has none.
        params["type"] = "${intent.getIntExtra("type", 1)}"
        back.api = api
        // Signing happens after the last param is put, and the log records the signed set.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().createSpcPaper(params))
    }

    fun dismissProgress() {
        // With no dialog the safe call does nothing; nulling the field afterwards leaves no stale
        // reference.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** Builds the exercise's template; no exercise left means the test is over. */
    fun showExercise(exercise: ExerciseModel?, pageType: String?) {
        dismissProgress()
        // The old template is removed first, so the end-of-test path also leaves the screen empty.
        templateView?.let { binding.mainLayout.removeView(it) }
        templateView = null
        currentTemplate = null
        // Either a missing exercise or a "result" page type ends the test; nothing else is built.
        if (exercise == null || pageType == "result") {
            showLoadingDialog()
            GuideLevelTestTask(this, 2).invoke()
            return
        }
        templateShown = true
        logInfo = "exercise:${exercise.id} page:$pageType"
        GuideLevelViewAction(1, this, exercise).invoke()
        // Copied only after GuideLevelViewAction runs, so it stays null if that action set no
        // template.
        currentTemplate = templateView
    }

    /** Asks for the exercises that follow the shown one, for a right and for a wrong answer. */
    fun loadExerciseData(data: String?, back: () -> Unit) {
        // Kept so the next onAnswer can send the same data back.
        pageData = data
        onAction(data ?: "", back)
    }

    fun onAction(result: String, back: () -> Unit) {
        loadDataCount--
        val params = ApiClient.buildAuthParams(true)
        params["data"] = result
        // The handler gets the callback and the raw data along with the activity.
        val call = HttpResultHandler(this, back, result, 5)
        call.api = "/v2/spc/next-exercise"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getSpcNextExercise(params))
    }

    /** The answer is sent and the next exercise follows the result. */
    fun onAnswer(right: Boolean) {
        if (isBusy) return
        isBusy = true
        // Example: right=true gives "1" and, below, picks spcNextModel.right.
        spcStatus = if (right) "1" else "0"
        val params = ApiClient.buildAuthParams(true)
        params["data"] = pageData ?: ""
        params["result"] = spcStatus
        val call = object : HttpCallBack<String>() {}
        call.api = "/v2/spc/commit-answer"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().commitSpcAnswer(params))
        // Null when the branches for this exercise have not arrived yet; that null is still handed
        // on.
        val next = if (right) spcNextModel?.right else spcNextModel?.wrong
        Handler(Looper.getMainLooper()).postDelayed(GuideDeferredAction(this, next, spcStatus, 2)::invoke, 800L)
    }

    fun onModelReady(model: SpcModel?, result: String) {
        GuideLevelTestTask(this, 0).invoke()
        currentIndex++
        spcModel = model
        // Cleared so that branches loaded for the previous exercise are never used for the new
        // one.
        spcNextModel = null
        // Counted against a fixed 100: the third model shows as 3 of 100.
        binding.progressLayout.updateProgress(currentIndex, 100)
        showExercise(model?.exercise, model?.page_type)
        // A result page, which has no exercise, requests no follow-up.
        if (model?.exercise != null) loadExerciseData(model.data?.toJson()) { }
    }

    /** Next of a list handed out at once, or the wrong-answer branch of the server's choice. */
    fun nextExercise() {
        if (exerciseList.isNotEmpty()) {
            // getOrNull past the end gives null, and showExercise then ends the test. For example,
            // with 3 items and currentIndex 3, the test ends.
            val model = exerciseList.getOrNull(currentIndex)
            currentIndex++
            binding.progressLayout.updateProgress(currentIndex, exerciseList.size)
            showExercise(model?.exercise, model?.page_type)
        } else {
            // With no list, moving on counts as a wrong answer.
            onAnswer(false)
        }
    }

    fun skipExercise() = nextExercise()

    /** The exit menu: leave the test or report the exercise; closing it resumes the test. */
    fun showExitMenu(timeout: Boolean) {
        // The timer stays paused while the menu is open.
        binding.actionTimerView.isPaused = true
        // One mutable int, starting at 1, is shared by the button callback and the dismiss
        // listener so both see the same value.
        val exitState = Ref.IntRef()
        exitState.element = 1
        DialogUtil.showMessageBtnDialog(
            this, GuideLevelTestExitCallback(this, exitState), getString(R.string.exit_test_message),
            getString(R.string.exit_test), getString(R.string.feedback_submit)
        ).setOnDismissListener(GuideLevelTestDismissListener(this, exitState))
    }

    fun resumeTest() {
        isBusy = false
        binding.actionTimerView.resume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        // Only Result.Yes counts as right.
        onAnswer(event.result == Result.Yes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultDWTKEvent) {
        // Right only when every item matches; an empty list also counts as right.
        onAnswer(event.list.all { it.my_answer == it.answer })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LockOptionsEvent) {
        // Options are locked by disabling the whole template view.
        templateView?.isEnabled = false
    }

    /**
     * Nothing is saved; returning false reports no progress kept.
     */
    override fun saveProgress(isChange: Boolean): Boolean = false

    override fun onNext() = nextExercise()

    /**
     * The test has no way back to an earlier exercise.
     */
    override fun onPrevious() {}

}
