/*
 * Shows the result screen after a course ends: the rewards passed in the intent are laid out
 * first, then the matching Discover2CourseFinishedEvent marks the task complete. That event starts
 * the complete-report request and the clock-in sync, and for positive EXP it holds the flow back
 * for 500 ms. Both buttons go through showOverlayThen, which covers the page, then showRewardThen
 * and finishIfReady. finishIfReady runs the button's action only once reportPending and
 * rewardFlowDone are both true, otherwise runPendingCallback retries it later. A loaded report
 * opens TaskAcceptanceActivity once, and onResume picks the flow up again afterwards.
 */
package com.cylazo.discover2

import androidx.lifecycle.Lifecycle
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding2.ActivityDiscover2CompleteBinding
import app.clockwidget.ClockWidgetUpdater
import app.discover.sync.CompletionUploader
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.db.getTodayTimeString
import com.cylazo.event.Discover2CourseCompletionFailedEvent
import com.cylazo.event.Discover2CourseFinishedEvent
import com.cylazo.ext.nextAction
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.UserAppConfig
import com.cylazo.task.TaskAcceptanceActivity
import com.cylazo.util.AppSettings
import com.huawei.hms.adapter.PrefsHelper
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtils
import ui.hide as gone
import ui.isLandscape
import app.ui3.setTextOrHide as showText
import ui.show as visible

class Discover2CompleteActivity : CylaZoBaseActivity() {

    companion object {
        @JvmStatic
        fun formatAmount(value: Double): String {
            // Trailing zeros are dropped, so 2.50 gives "2.5" and 10.0 gives "10".
            val decimal = BigDecimal.valueOf(value)
            // A zero value is printed as a plain "0"
            return (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                .toPlainString()
        }

        /** Sets a fixed width, clears the side margins and centers the view horizontally. */
        @JvmStatic
        fun View.applyCenteredWidth(targetWidth: Int, gravity: Int) {
            // Views whose parent does not use FrameLayout params are left unchanged.
            val lp = layoutParams as? FrameLayout.LayoutParams ?: return
            lp.width = targetWidth
            lp.leftMargin = 0
            lp.rightMargin = 0
            // Gravity.TOP as input gives a view pinned to the top and centred horizontally.
            lp.gravity = gravity or Gravity.CENTER_HORIZONTAL
            layoutParams = lp
        }
    }

    /**
     * Read from the intent and compared with the taskId of each event, and it stays 0 when the
     * extra is missing.
     */
    @JvmField
    var taskId = 0

    val binding by lazy { ActivityBindingInflater(this, 12).invoke() as ActivityDiscover2CompleteBinding }

    /**
     * Chooses between the reward layout and the encourage layout with the restart button.
     */
    private var hasRecording = false
    /**
     * Set once by onCourseFinished, and it makes any later finished event for this task a no-op.
     */
    @JvmField
    var isCompleted = false
    /**
     * EXP from the event, floored at 0. A positive value adds the 500 ms delay and the app-config
     * step.
     */
    private var actualExp = 0.0
    /**
     * Whole amounts from the intent. For example, 12.9 becomes 12 and -3 becomes 0.
     */
    private var expAmount = 0
    private var coinAmount = 0
    // Finished event that arrived before the views were ready
    private var pendingEvent: Discover2CourseFinishedEvent? = null
    /**
     * Becomes true at the end of initView, after all views are set up.
     */
    private var isReady = false
    var completeReport: QuestUserCompleteReport? = null
    /**
     * Never cleared by resetState, so TaskAcceptanceActivity is started at most once per screen.
     */
    private var taskAcceptanceStarted = false
    /**
     * The button action waiting for the overlay flow. It is cleared by resetState.
     */
    private var pendingCallback: (() -> Unit)? = null
    /**
     * While true, further button taps are ignored.
     */
    var overlayShown = false

    /** The ranking change screen was opened once (Discover2CompleteCallback) and its result is awaited. */
    var rankingShown = false
    var awaitingRankingResult = false

    /**
     * True only while the screen is resumed.
     */
    val isPageVisible: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun setLoading(loading: Boolean) {
        if (loading) showLoadingDialog() else dismissLoadingDialog()
    }
    /**
     * Set when TaskAcceptanceActivity is started, so that onResume knows to continue the flow.
     */
    private var resumeFromTaskAcceptance = false
    // The callback waits until the report has loaded and the EXP delay has passed
    private var waitingForReport = false
    /**
     * Reset to false when the event arrives and set to true by the second callback of the report
     * request.
     */
    @JvmField
    var reportPending = false
    /**
     * Starts true and is false only during the 500 ms EXP delay.
     */
    @JvmField
    var rewardFlowDone = true
    /**
     * Stops showRewardThen from starting the clock-in step twice.
     */
    private var rewardInProgress = false
    /**
     * Created once and reused, and it is removed only by resetState(true).
     */
    private var overlayLayout: FrameLayout? = null

    override fun isAiCustomCreateActivity(): Boolean {
        return true
    }
    override fun isWebAlphaActivity(): Boolean {
        // When nightSwitch is null, the stored preference is used, and the result is true only
        // outside night mode.
        return !(AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val lid = intent.getIntExtra("lid", 0)
        taskId = intent.getIntExtra("task_id", 0)
        val title = intent.getStringExtra("title") ?: ""
        val expReward = intent.getDoubleExtra("exp", 0.0)
        val coinReward = intent.getDoubleExtra("coin", 0.0)
        // The display uses the raw doubles, but these whole values are what onCourseFinished shows
        // later.
        expAmount = expReward.toInt().coerceAtLeast(0)
        coinAmount = coinReward.toInt().coerceAtLeast(0)
        hasRecording = intent.getBooleanExtra("has_recording", false)
        val isNightMode = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        binding.closeView.gone()
        binding.rootLayout.setBackgroundColor(Color.parseColor(if (isNightMode) "#222223" else "#F4F6F8"))
        binding.expRewardLayout.background = AppSettings.createCornerDrawable(if (isNightMode) "#303132" else "#FFFFFF", DensityUtils.dp2px(this, 14))
        binding.coinRewardLayout.background = AppSettings.createCornerDrawable(if (isNightMode) "#303132" else "#FFFFFF", DensityUtils.dp2px(this, 14))
        binding.continueView.background = AppSettings.createCornerDrawable("#19B0F8", DensityUtils.dp2px(this, 14))
        binding.restartView.background = AppSettings.createCornerDrawable("#1A19B0F8", DensityUtils.dp2px(this, 14))
        binding.courseTitleView.showText(title)
        binding.netWorkErrorView.setOnTryClickListener {
            // Asks CompletionUploader to upload this task's completion again.
            CompletionUploader.retry(taskId)
        }
        if (isLandscape()) {
            // Posted so the width changes run after initView has returned.
            binding.rootLayout.post {
                // Landscape: keep the content column centered at a fixed width
                binding.titleView.applyCenteredWidth(DensityUtils.dp2px(this, 251), Gravity.TOP)
                binding.courseTitleView.applyCenteredWidth(DensityUtils.dp2px(this, 251), Gravity.TOP)
                binding.rewardLayout.applyCenteredWidth(DensityUtils.dp2px(this, 251), Gravity.TOP)
                binding.encourageView.applyCenteredWidth(DensityUtils.dp2px(this, 239), Gravity.TOP)
            }
        }
        binding.heroAnimationView.visible()
        binding.heroAnimationView.playAnimation()
        // Fixed dp offsets stack the animation, title and course title from the top.
        setTopMargin(138, binding.heroAnimationView)
        setTopMargin(312, binding.titleView)
        setTopMargin(347, binding.courseTitleView)
        if (hasRecording) {
            binding.rewardLayout.visible()
            binding.encourageView.gone()
            binding.restartView.gone()
            binding.expValueView.showText(formatAmount(expReward))
            binding.coinValueView.showText(formatAmount(coinReward))
        } else {
            binding.rewardLayout.gone()
            binding.encourageView.visible()
            binding.restartView.visible()
            setTopMargin(415, binding.encourageView)
        }
        // Copied so the posted block uses the value read here.
        val hasRecording = this.hasRecording
        // Posted because lineCount and measuredHeight are only known after measurement.
        binding.rootLayout.post {
            // Push the block below the course title down when the title wraps
            val extraHeight = getExtraLineCount(binding.courseTitleView)
            val target = if (hasRecording) binding.rewardLayout else binding.encourageView
            (target.layoutParams as? FrameLayout.LayoutParams)?.let {
                // If the title wraps and takes 20 dp more, the target's top margin grows by the
                // pixel value of 20 dp.
                it.topMargin += DensityUtils.dp2px(this, extraHeight)
                target.layoutParams = it
            }
        }
        binding.continueView.setOnClickListener {
            // Finish only after the overlay flow, while restart below also returns RESULT_OK with
            // the lesson id.
            showOverlayThen { finish() }
        }
        binding.restartView.setOnClickListener {
            showOverlayThen {
                setResult(RESULT_OK, Intent().putExtra("lid", lid))
                finish()
            }
        }
        // A buffered event is replayed first, then any sticky event is checked. The taskId and
        // isCompleted checks stop a second run.
        isReady = true
        pendingEvent?.let { onCourseFinished(it) }
        pendingEvent = null
        val stickyEvent = EventBus.getDefault().getStickyEvent(Discover2CourseFinishedEvent::class.java)
        if (stickyEvent != null) {
            onCourseFinished(stickyEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Show the error view while the completion of this task still waits for a retry
        val hasFailedUpload = synchronized(CompletionUploader) {
            CompletionUploader.failedTaskIds.contains(taskId)
        }
        if (hasFailedUpload) showNetworkError()
        // Back from TaskAcceptanceActivity: without a waiting action the overlay is torn down.
        // Otherwise finishIfReady runs again, and because the acceptance screen was already
        // started, it goes on to the EXP step.
        if (overlayShown && resumeFromTaskAcceptance) {
            val callback = pendingCallback
            if (callback == null) {
                resetState(destroyOverlay = true)
                return
            }
            resumeFromTaskAcceptance = false
            binding.rootLayout.post { finishIfReady(callback) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Discover2CourseCompletionFailedEvent) {
        // Only failures for this screen's task are shown.
        if (event.taskId == this.taskId) {
            dismissLoadingDialog()
            showNetworkError()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Discover2CourseFinishedEvent) {
        // Before initView finishes, only the latest event is kept.
        if (!isReady) {
            pendingEvent = event
            return
        }
        onCourseFinished(event)
    }

    fun onCourseFinished(event: Discover2CourseFinishedEvent) {
        // Events for another task, and repeats after completion, are ignored.
        if (event.taskId == taskId && !isCompleted) {
            dismissLoadingDialog()
            binding.netWorkErrorView.gone()
            isCompleted = true
            actualExp = event.actualExp.coerceAtLeast(0.0)
            // Shows the whole intent amounts, not the event's EXP.
            binding.expValueView.showText(formatAmount(expAmount.coerceAtLeast(0).toDouble()))
            binding.coinValueView.showText(formatAmount(coinAmount.coerceAtLeast(0).toDouble()))
            // Removed so the sticky event is not delivered again to a later instance.
            EventBus.getDefault().removeStickyEvent(event)
            val exp = actualExp
            reportPending = false
            // The first callback stores the report. The second marks the request as done and
            // resumes a waiting flow.
            val callBack = ApiCallBack({ completeReport = it }, {
                reportPending = true
                runPendingCallback()
            }, 1)
            val params = ApiClient.buildAuthParams(true)
            // The timestamp is in seconds and is added before signParams is called.
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            callBack.api = "/v1/quest/user/complete-report"
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getQuestCompleteReport(params))
            UserSync.fetchClockIn(this)
            // For example, an actualExp of 0 leaves rewardFlowDone true at once, with no delay.
            if (exp > 0.0) {
                // Hold the follow-up flow back briefly while the EXP is shown
                rewardFlowDone = false
                nextAction(500L) {
                    rewardFlowDone = true
                    runPendingCallback()
                }
                return
            }
            rewardFlowDone = true
        }
    }

    // Covers the page with an overlay and runs the reward flow before the callback
    fun showOverlayThen(callback: () -> Unit) {
        // Before completion, the action runs directly without any overlay.
        if (overlayShown) return
        if (!isCompleted) {
            callback()
            return
        }
        overlayShown = true
        pendingCallback = callback
        rewardInProgress = false
        val overlay = overlayLayout
        if (overlay != null) overlay.bringToFront() else {
            val layout = FrameLayout(this).apply {
                val isNightMode = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                setBackgroundColor(Color.parseColor(if (isNightMode) "#222223" else "#F4F6F8"))
                // Being clickable, the overlay takes the touches so the views below it cannot be
                // pressed.
                isClickable = true
                isFocusable = true
            }
            binding.rootLayout.addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            layout.bringToFront()
            overlayLayout = layout
        }
        showRewardThen(callback)
    }

    fun showRewardThen(callback: () -> Unit) {
        // Does nothing unless the overlay flow is active.
        if (!overlayShown) return
        if (isCompleted && !rewardInProgress) {
            rewardInProgress = true
            // The result of the clock-in fetch is ignored, and both success and failure continue
            // the same way.
            val onClockInfo = { _: Boolean -> finishIfReady(callback) }
            // The daily clock-in info is fetched at most once per day
            if (AppSettings.getString("finishedTodayTime" + AppSettings.getString("uid")) == getTodayTimeString()) {
                onClockInfo(false)
                return
            }
            ClockWidgetUpdater.fetchClockInfo({ onClockInfo(true) }, { onClockInfo(false) })
            return
        }
        // Already running, or not completed, goes straight to the readiness check.
        finishIfReady(callback)
    }

    @JvmName("continueAfterReward")
    fun finishIfReady(callback: () -> Unit) {
        // If either flag is still false, waitingForReport lets runPendingCallback call this again
        // once both are true.
        if (reportPending && rewardFlowDone) {
            waitingForReport = false
            val report = completeReport
            // A loaded report not yet shown opens the acceptance screen, and onResume continues
            // the flow afterwards.
            if (report != null && !taskAcceptanceStarted) {
                taskAcceptanceStarted = true
                val intent = Intent(this, TaskAcceptanceActivity::class.java)
                intent.putExtra("model", report)
                resumeFromTaskAcceptance = true
                startActivity(intent)
                return
            }
            // With positive EXP, the action waits for the launcher icon config. An existing config
            // that is not marked configReady is used at once, otherwise the app config is
            // requested.
            if (actualExp > 0.0) {
                val onConfig = { _: Any? ->
                    resetState(destroyOverlay = false)
                    callback()
                }
                val config = LauncherIconUtil.config
                if (config != null && !LauncherIconUtil.configReady) {
                    onConfig(config)
                    return
                }
                val configCallBack = ApiCallBack(onConfig, 0)
                PrefsHelper.subscribe(PrefsHelper.userAppConfigRequest(true, configCallBack, "/v1/user/app-config"), configCallBack)
                return
            }
            // The overlay view stays in place, so the page remains covered while the action runs.
            resetState(destroyOverlay = false)
            callback()
            return
        }
        waitingForReport = true
    }

    fun runPendingCallback() {
        // Every condition must hold, so a report that arrives while the acceptance screen is open,
        // or when no button was pressed, does nothing.
        if (!isFinishing && !isDestroyed && overlayShown && !resumeFromTaskAcceptance && waitingForReport && reportPending && rewardFlowDone) {
            val callback = pendingCallback
            if (callback != null) {
                waitingForReport = false
                binding.rootLayout.post { finishIfReady(callback) }
            }
        }
    }

    fun showNetworkError() {
        // The error appears only for a real task id that has not completed, and not while the
        // screen is finishing.
        if (taskId > 0 && !isCompleted && !isFinishing) {
            binding.netWorkErrorView.visible()
            binding.netWorkErrorView.bringToFront()
        }
    }

    /**
     * With destroyOverlay false, the overlay view stays attached and can be reused.
     */
    fun resetState(destroyOverlay: Boolean) {
        overlayShown = false
        resumeFromTaskAcceptance = false
        waitingForReport = false
        pendingCallback = null
        rewardInProgress = false
        if (destroyOverlay) {
            overlayLayout?.let {
                binding.rootLayout.removeView(it)
                overlayLayout = null
            }
        }
    }

    /**
     * Does nothing for views whose parent does not use FrameLayout params.
     */
    fun setTopMargin(dp: Int, view: View) {
        val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
        params.topMargin = DensityUtils.dp2px(this, dp)
        view.layoutParams = params
    }

    /** Height in dp that the text takes beyond its first line. */
    fun getExtraLineCount(view: TextView): Int {
        // For example, 2 lines, a lineHeight of 60 px, a measuredHeight of 130 px and a density of
        // 3 give 70 px, which is 23.3 and rounds up to 24 dp.
        if (view.lineCount <= 1) return 0
        val firstLineHeight = view.lineHeight.coerceAtLeast(1)
        val innerHeight = (view.measuredHeight - firstLineHeight).coerceAtLeast(0)
        return ceil((innerHeight / resources.displayMetrics.density).toDouble()).toInt()
    }
}
