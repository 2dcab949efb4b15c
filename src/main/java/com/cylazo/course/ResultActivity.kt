/*
 * Builds the lesson report from intent extras, then decides where the next button leads.
 * initView(savedInstanceState) reads the LessonStart model and score extras, shows the base reward
 * through loadResult, and asks LessonHelper.fetchNextStudy with ResultNextCallback. continueNext
 * goes to lessonNext when it is a LessonStart, else through ResultActionCallback 2. Pause and
 * resume keep isPaused current, and a pending resume replays continueNext(false). scope is a
 * MainScope cancelled in onDestroy, so coroutines started in it end with the screen.
 */
package com.cylazo.course

import android.os.Bundle
import app.binding2.ResultBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.CollectEvent
import com.cylazo.event.MasterEvent
import com.cylazo.event.OpenTreasureEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.LessonStart
import com.cylazo.model.QuestUserCompleteReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The lesson report: accuracy, experience and coins earned, and the way on to the next lesson. */
class ResultActivity : BaseAudioActivity() {

    val binding: ResultBinding by lazy { ActivityBindingInflater(this, 9).invoke() as ResultBinding }

    fun viewBinding(): ResultBinding = binding

    var lessonStart: LessonStart? = null
    var lessonNext: Any? = null
    var sourceRefer = ""
    var taskModel: java.io.Serializable? = null
    var taskReport: QuestUserCompleteReport? = null
    var questReport: QuestUserCompleteReport? = null
    var taskShown = false
    var rankingShown = false
    var openedPageCount = 0
    var isLoading = false
    var isPaused = false
    var resumePending = false
    var nextLessonStarted = false
    var unitData: Any? = null
    /**
     * Runs on the main dispatcher; onDestroy cancels it before super.onDestroy.
     */
    val scope: CoroutineScope = MainScope()
    val items = arrayListOf<String>()
    var itemAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null
    var moreItemAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null
    var ybState = 0
    /**
     * Starts holding baseYb, added in initView(savedInstanceState).
     */
    val ybValues = arrayListOf<Double>()
    var baseYb = 0.0
    var bonusYb = 0.0
    var extraYb = 0.0
    var onlyBaseYb = true
    var ybTotalJob: Job? = null

    override fun initView() {
        // A user tap passes fromUser true; complete() and onResume pass false.
        binding.nextOne.setOnClickListener { continueNext(true) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        lessonStart = intent.getSerializableExtra("model") as? LessonStart
        // Defaults to 0.0 when the extra is missing, so loadResult then shows 0.
        baseYb = intent.getDoubleExtra("expTotal", 0.0)
        ybValues.add(baseYb)
        // Shown as a percent: 85 gives "85%", and a missing extra gives "0%".
        binding.accuracyTextView.text = "${intent.getIntExtra("accuracy", 0)}%"
        // For example, 7 right of 10 shows "7/10".
        binding.runningTextView.text = "${intent.getIntExtra("rightTotal", 0)}/${intent.getIntExtra("total", 0)}"
        loadResult()
        // What comes after this lesson: the next button's label, shown once it is known.
        app.config.LessonHelper.fetchNextStudy(lessonStart?.id ?: "", "0", "lessonReport", ResultNextCallback(this, 0))
    }

    fun loadResult() {
        // toInt truncates toward zero, so 12.9 is shown as 12.
        binding.ybTotal.setNumber(baseYb.toInt())
    }

    fun runAction(action: () -> Any) {
        action()
    }

    fun complete(next: Boolean) {
        // true moves on without the user-tap flag; false just closes the report.
        if (next) continueNext(false) else finish()
    }

    fun openPage(page: String) {
        // Counts pages opened from the report and logs "lessonReport_open_<page>".
        openedPageCount += 1
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "lessonReport_open_$page")
    }

    /** Moves on to the next lesson's start page, else to what /v9/study/next named (ResultActionCallback 2). */
    fun continueNext(fromUser: Boolean) {
        // The as? cast means null or any other type falls through to ResultActionCallback.
        val next = lessonNext as? LessonStart
        if (next != null) {
            CourseResultAction(2, this, next).invoke()
        } else {
            ResultActionCallback(this, 2).invoke()
        }
    }

    fun showVipPage(from: String) {
        com.cylazo.ext.AppUtils.openPayPage(this, from)
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the replay so that the replay's own work sees the screen as active.
        isPaused = false
        if (resumePending) {
            // Reset first so the pending move runs only once per resume.
            resumePending = false
            continueNext(false)
        }
    }

    override fun onDestroy() {
        // Cancels coroutines in scope before the activity is torn down.
        scope.cancel()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenTreasureEvent) {
        // Redraws the base total; loadResult sets only ybTotal from baseYb.
        loadResult()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // Only redraws; a null itemAdapter makes this do nothing.
        itemAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MasterEvent) {
        itemAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // As with OpenTreasureEvent, this only resets ybTotal to baseYb.
        loadResult()
    }

    /** The study fade-in page over the result; next runs once it has faded in. */
    fun showFadeIn(next: () -> Any) {
        // next runs from the over-page view once its fade-in ends.
        binding.overPageView.showFadeIn(next)
    }
}
