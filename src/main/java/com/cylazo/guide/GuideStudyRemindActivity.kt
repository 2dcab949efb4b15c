package com.cylazo.guide

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.GuideStudyRemindBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.guide.adapter.StudyPlanAdapter
import com.cylazo.main.util.UserSync
import com.cylazo.model.Label
import com.cylazo.model.User
import com.cylazo.util.LocalDataUtil
import ui.ViewUtils

/**
 * A daily study plan (step 1) and then the study reminder (step 2): its switch, time and weekdays.
 */
class GuideStudyRemindActivity : CylaZoBaseActivity() {

    val binding: GuideStudyRemindBinding by lazy { ActivityBindingInflater(7, this).invoke() as GuideStudyRemindBinding }

    var step = 1
    var user: User? = null
    val labels = ArrayList<Label>()
    var adapter: StudyPlanAdapter? = null
    val fromWelcome by lazy { intent.getBooleanExtra("fromWelcome", false) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener(GuideRemindClickListener(if (fromWelcome) 0 else 1, this))
        binding.ok.setOnClickListener(GuideRemindClickListener(1, this))
        binding.studyRemindersLayout.setOnClickListener(GuideRemindClickListener(2, this))
        binding.remindMeLayout.setOnClickListener(GuideRemindClickListener(3, this))
        binding.repeatLayout.setOnClickListener(GuideRemindClickListener(4, this))
        binding.switchButton.setOnCheckedChangeListener(GuideStudyRemindToggleListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        UserSync.withUser(GuideUserCallback(1, this))
    }

    /** The step the screen is on, with the plan list or the reminder settings. */
    fun refreshPage() {
        ViewUtils.setVisible(binding.recyclerView, step == 1)
        ViewUtils.setVisible(binding.remindLayout, step == 2)
        if (step == 2) showRemindStep()
    }

    fun showRemindStep() {
        ViewUtils.gone(binding.recyclerView)
        ViewUtils.show(binding.remindLayout)
        binding.remindMe.text = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "remindTimeV2", "21:30") ?: "21:30"
        val on = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "remindStudy", true)
        binding.switchButton.isChecked = on
        ViewUtils.setVisible(binding.remindContentLayout, on)
        updateRepeat()
    }

    /** The chosen weekdays under "repeat", "weekTag_i" holding a day's name when it is on. */
    fun updateRepeat() {
        val days = resources.getStringArray(R.array.week_word).indices.mapNotNull {
            com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "weekTag_$it", "")?.takeIf { tag -> !TextUtils.isEmpty(tag) }
        }
        binding.repeat.text = days.joinToString(" ")
    }

    /** The plan's minutes a day become the daily study goal (kept in seconds). */
    fun applyPlan(minutes: Int) {
        LocalDataUtil.saveInt("planTime", minutes * 60)
    }
}
