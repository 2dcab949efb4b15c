/*
 * Drives the goal pages through step and view visibility. initView attaches the buttons to
 * GuideLevelClickListener and GuideLevelCallback by index, and hands the user from UserSync to
 * callback 1. The level rows react to taps until targetSaved is set. The plan page builds its rows
 * one by one and keeps the chosen name and code. The reminder page fills its texts and pickers.
 * The activity is its own MainScope, cancelled in onDestroy.
 */
package com.cylazo.guide

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding2.GuideLevelBinding
import app.binding2.GuideLevelBinding2
import app.binding2.ItemGuidePlanBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.util.UserSync
import com.cylazo.model.BaseData
import com.cylazo.model.BaseDataRemind
import com.cylazo.model.Label
import com.cylazo.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import java.util.Locale
import ui.ViewUtils

/**
 * The learner's goal in three steps: the target HSK level (step 0), a daily study plan (step 1)
 * and a study reminder (step 2), then the guide's last page.
 */
class GuideLevelActivity : CylaZoBaseActivity(), CoroutineScope by MainScope() {

    val binding: GuideLevelBinding by lazy { ActivityBindingInflater(1, this).invoke() as GuideLevelBinding }

    val isGuide by lazy { intent.getBooleanExtra("isGuide", false) }
    /**
     * Both flags default to false when the extra is missing.
     */
    val showPlan by lazy { intent.getBooleanExtra("showPlan", false) }
    var step = 0
    var pageState = 0
    var user: User? = null
    var baseData: BaseData? = null
    /**
     * Read from the intent on each access; null when the extra is absent or not a BaseDataRemind.
     */
    val remind: BaseDataRemind? get() = intent.getSerializableExtra("remind") as? BaseDataRemind
    /**
     * While true, taps on level rows change nothing; setPlan1 clears it.
     */
    var targetSaved = false
    /**
     * Levels count from 1, matching rows 1..6; updateLayout compares targetLevel with
     * initialTargetLevel.
     */
    var targetLevel = 1
    var initialTargetLevel = 1
    var currentLevel = 1
    var updatingJob: Job? = null
    var updatingView: View? = null
    val planList = ArrayList<Label>()
    var actionPlan = ""
    var actionPlanKey = ""
    val planTag: String get() = actionPlanKey
    /**
     * Two-digit strings so they equal the picker labels; e.g. "21" is index 21 of the hours.
     */
    var remindHour = "21"
    var remindMinute = "30"
    var remindClicked = false
    /**
     * When set, the next onResume clears it and replays the reminder confirm click.
     */
    var notificationRequested = false
    private val levelBindings = ArrayList<GuideLevelBinding2>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(GuideLevelClickListener(this, 0))
        binding.ok.setOnClickListener { GuideLevelCallback(this, 0).invoke(it) }
        binding.remindOkView.setOnClickListener(GuideLevelClickListener(this, 1))
        binding.remindGuideLayout.setOnClickListener(GuideLevelClickListener(this, 2))
        binding.remindTimeSelectLayout.setOnClickListener { GuideLevelCallback(this, 2).invoke(it) }
        // Swipe-back is off inside the guide and on when the screen is opened from elsewhere.
        isSwipeBackEnabled = !isGuide
        UserSync.withUser { GuideLevelCallback(this, 1).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        // Back from the notification settings: the time picker follows once reminders are allowed.
        if (notificationRequested) {
            // Cleared before the click so a later resume does not repeat it.
            notificationRequested = false
            GuideLevelClickListener(this, 1).onClick(binding.remindOkView)
        }
    }

    /** One row per HSK level, the current one marked and the target one highlighted. */
    fun updateLevelViews() {
        // Rows and their bindings are both cleared, so repeated calls do not stack rows, and
        // levelBindings index stays level minus one.
        binding.targetContent.removeAllViews()
        levelBindings.clear()
        for (level in 1..6) {
            val item = GuideLevelBinding2.inflate(LayoutInflater.from(this), binding.targetContent, false)
            item.targetHSKLevel.text = "HSK $level"
            // Only the current level's row shows the updating text.
            item.targetValue.text = if (level == currentLevel) getString(R.string.updating) else ""
            item.root.setOnClickListener {
                if (!targetSaved) {
                    targetLevel = level
                    updateLayout()
                }
            }
            binding.targetContent.addView(item.root)
            levelBindings.add(item)
        }
        // GuideDelayedTask 2 is posted to the root's queue, so it runs after the rows are added.
        binding.root.post(GuideDelayedTask(this, 2))
    }

    /** Marks the target level's row; a target raised above the starting one shows "updating". */
    fun updateLayout() {
        levelBindings.forEachIndexed { i, item ->
            item.root.alpha = if (i + 1 == targetLevel) 1f else 0.5f
        }
        // Any earlier updating view is removed first, so at most one is added.
        updatingView?.let { binding.guideLevelContentLayout.removeView(it) }
        updatingView = null
        // Any target different from the starting one gets GuideLevelViewAction 0 on its row;
        // getOrNull skips a target outside 1..6.
        if (targetLevel != initialTargetLevel) {
            levelBindings.getOrNull(targetLevel - 1)?.let { GuideLevelViewAction(0, it, this).invoke() }
        }
        binding.targetLevel.text = "HSK $targetLevel"
    }

    fun updatePlanViews() {
        actionPlan = user?.action_plan ?: ""
        // Maps the stored plan name to its code; no match gives an empty key.
        actionPlanKey = planList.firstOrNull { it.name == actionPlan }?.code ?: ""
    }

    fun showPlanPage() {
        step = 1
        ViewUtils.gone(binding.pageLevel)
        GuideActionTask(this, 0).invoke()
    }

    /** Fills the plan list, the user's own plan (or the recommended one) chosen. */
    suspend fun setPlan1(plans: ArrayList<Label>) {
        binding.planLayout.removeAllViews()
        plans.forEachIndexed { index, label ->
            delay(100)
            val holder = ItemGuidePlanBinding.inflate(LayoutInflater.from(this), binding.planLayout, false)
            holder.root.addView(TextView(this).apply { text = label.label })
            holder.root.setOnClickListener(GuideItemClickListener(this, plans, holder, index, label))
            binding.planLayout.addView(holder.root)
            // The saved plan is selected as its row is added, through the same path as a tap.
            if (label.name == actionPlan) onPlanClick(plans, holder, index, label, holder.root)
        }
        // The saved target guarded the level page's button; the plan page takes its click.
        targetSaved = false
        ViewUtils.show(binding.ok)
    }

    fun onPlanClick(items: ArrayList<*>, holder: ItemGuidePlanBinding, index: Int, item: Label, view: View) {
        // All rows are cleared before the tapped one is marked, so only one looks selected.
        for (i in 0 until binding.planLayout.childCount) {
            binding.planLayout.getChildAt(i).setBackgroundColor(Color.TRANSPARENT)
        }
        holder.root.setBackgroundResource(R.drawable.guide_study_plan_box_select)
        actionPlan = item.name ?: ""
        actionPlanKey = item.code ?: ""
        // The event name carries the row index, e.g. studyPlan_select_2.
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "studyPlan_select_$index")
    }

    /** Leaves the plan page for the reminder page. */
    fun closePlan() {
        ViewUtils.gone(binding.planLayout)
        ViewUtils.gone(binding.pageTitleMessageLayout)
        ViewUtils.show(binding.remindLayout)
        // Texts are filled only when baseData has a remind section.
        baseData?.remind?.let { applyRemind(this, it) }
    }

    /** The hour and minute pickers, set to the stored or default reminder time. */
    fun showRemindTime() {
        // Labels are zero-padded in the US locale, e.g. 9 becomes "09", to compare equal to
        // remindHour and remindMinute.
        val hours = Array(24) { String.format(Locale.US, "%02d", it) }
        val minutes = Array(60) { String.format(Locale.US, "%02d", it) }
        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = 23
        binding.hourPicker.displayedValues = hours
        // A stored value matching no label, e.g. "9", falls back to index 0 instead of -1.
        binding.hourPicker.value = hours.indexOf(remindHour).coerceAtLeast(0)
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.minutePicker.displayedValues = minutes
        binding.minutePicker.value = minutes.indexOf(remindMinute).coerceAtLeast(0)
        // One listener serves both pickers, with both label arrays.
        val listener = GuideLevelTimeChangeListener(this, hours, minutes)
        binding.hourPicker.setOnValueChangedListener(listener)
        binding.minutePicker.setOnValueChangedListener(listener)
        ViewUtils.show(binding.remindTimeLayout)
    }

    /** In the guide the last page follows; from the profile the screen just closes. */
    fun goNext() {
        if (isGuide) {
            val args = Bundle()
            // All incoming extras are passed on to the loading screen.
            intent.extras?.let { args.putAll(it) }
            ViewUtils.openActivity(this, GuideLoadingActivity::class.java, args, 12)
        } else {
            // Outside the guide, result code 10 with an empty Intent goes back to the caller.
            setResult(10, Intent())
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope this activity delegates to, stopping coroutines launched in it.
        cancel()
    }

    companion object {
        /** Fills the reminder page's texts from the basis data; closePlan shows the page. */
        @JvmStatic
        fun applyRemind(activity: GuideLevelActivity, remind: BaseDataRemind) {
            // Missing titles and tips become empty text.
            activity.binding.remindTitleView.text = remind.welcome?.title ?: ""
            activity.binding.remindTimeMsgView.text = remind.time?.title ?: ""
            activity.binding.remindGuideMsgView.text = remind.time?.tips ?: ""
        }
    }
}
