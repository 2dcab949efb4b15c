package com.cylazo.vocabulary

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.VocabularyResultBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.VocabularyLesson
import com.cylazo.model.VocabularyRecordSubmit
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.vocabulary.adapter.VocabularyReportListAdapter

/**
 * The vocabulary lesson's report: stars, accuracy and answered count of the submitted record
 * ("model"), the lesson's words, and on to the next lesson ("nextLesson"), again, or out
 * (ResultClickHandler kinds; leaving first passes the task and ranking checks of ResultCheckChain).
 */
class VocabularyResultActivity : CylaZoBaseActivity() {

    val binding: VocabularyResultBinding by lazy { ActivityBindingInitializer(this, 19).invoke() as VocabularyResultBinding }

    var record: VocabularyRecordSubmit? = null
    var taskModel: QuestUserCompleteReport? = null
    var taskShown = false
    var rankingShown = false
    var exitRequested = false
    var pendingAction: (() -> Any?)? = null
    var nextAction: (() -> Any?)? = null
    var hasNextAction = false

    override fun initView(savedInstanceState: Bundle?) {
        record = intent.getSerializableExtra("model") as? VocabularyRecordSubmit
        val stars = record?.stars ?: 0
        val starViews = listOf(binding.reportStar1View, binding.reportStar2View, binding.reportStar3View)
        starViews.forEachIndexed { index, view -> view.isSelected = index < stars }
        binding.boxAccuracyView.text = "${record?.accuracy ?: "0"}%"
        binding.boxExrView.text = "${record?.exr_correct_count ?: "0"}/${record?.exr_count ?: "0"}"
        val adapter = VocabularyReportListAdapter { ResultToDetail(this, 1).invoke(it) }
        VocabularyCache.lessonData?.words?.let { adapter.items.addAll(it) }
        binding.reportRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.reportRecyclerView.adapter = adapter
        binding.reportClickContinueView.setOnClickListener(ResultClickHandler(this, 0))
        binding.bottomTryView.setOnClickListener(ResultClickHandler(this, 1))
        binding.closeView.setOnClickListener(ResultClickHandler(this, 2))
        val next = intent.getSerializableExtra("nextLesson") as? VocabularyLesson
        if (next != null) {
            binding.bottomNextView.setOnClickListener(TalkClickListener(22, this, next))
        } else {
            binding.bottomNextView.setOnClickListener(ResultClickHandler(this, 3))
        }
    }

    fun runAction(action: () -> Any?) {
        action()
    }

    /** The chain is told no dialog holds the way out (false), then checks the task and ranking. */
    fun checkBeforeLeave(chain: (Any?) -> Unit) {
        chain.invoke(false)
    }
}

/** Kind 1 runs the next action set on the result screen (the next lesson's list). */
class VocabularyResultAction(private val activity: VocabularyResultActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 1) activity.nextAction?.invoke() else activity.finish()
}

/** Leaves the result screen through the task and ranking checks, then runs the given action. */
class VocabularyResultTask(
    private val activity: VocabularyResultActivity,
    private val action: () -> Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = activity.checkBeforeLeave(ResultCheckChain(activity, action, kind))
}

/** Kind 2 is the pending exit, kind 3 closes once the checks let the user go. */
class VocabularyResultCallback(private val activity: VocabularyResultActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 3) activity.pendingAction = null
        activity.finish()
        return Unit
    }
}

object VocabularyResultInitHandler {
    /** "See the report": scrolls to the word list. */
    @JvmStatic
    fun handle(activity: VocabularyResultActivity, v: View?) {
        activity.binding.scrollView.smoothScrollTo(0, activity.binding.itemsLayout.top)
    }
}

object VocabularyResultCreateHandler {
    /** A completed task's report is kept so the way out shows the task screen once. */
    @JvmStatic
    fun handle(activity: VocabularyResultActivity, report: QuestUserCompleteReport): Any? {
        activity.taskModel = report
        return Unit
    }
}
