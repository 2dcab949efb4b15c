/*
 * Builds one row for each entry of the week_word array, splitting each entry at "|" into the name
 * that is shown and the value stored while the day is on. A tap flips that day's preference
 * between its value and empty. updateWeekView then redraws every row from the preferences and
 * works out allSelected again.
 */
package com.cylazo.me

import android.os.Bundle
import android.view.LayoutInflater
import app.binding2.ActivityWeekBinding
import app.binding2.WeekDayBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.ActionClickListener
import ui.ViewUtils

/**
 * The weekdays of the study reminder, each kept as "weekTag_<i>" (its short name, or empty when
 * off); the top action selects or clears them all (ActionClickListener 11).
 */
class WeekActivity : CylaZoBaseActivity() {

    val binding: ActivityWeekBinding by lazy { ActivityBindingInflater(this, 14).invoke() as ActivityWeekBinding }
    fun weekBinding() = binding

    val week: Array<String> by lazy { resources.getStringArray(R.array.week_word) }
    var allSelected = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.topRightAction.setText(R.string.all)
        binding.topBarLayout.topRightAction.setOnClickListener(ActionClickListener(this, 11))
        week.forEachIndexed { i, day ->
            val item = WeekDayBinding.inflate(LayoutInflater.from(this), binding.weekLayout, false)
            item.day.text = day.split("|")[0]
            item.root.setOnClickListener {
                val key = "weekTag_$i"
                val on = (com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", key, "") ?: "").isNotEmpty()
                com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", key, if (on) "" else day.split("|")[1])
                updateWeekView()
            }
            binding.weekLayout.addView(item.root)
        }
        updateWeekView()
    }

    /** Marks the days that are on; all on means "select all" is on. */
    fun updateWeekView() {
        var count = 0
        // Row i is read against weekTag_i, so this relies on the rows being the only children of
        // weekLayout, added in array order.
        for (i in 0 until binding.weekLayout.childCount) {
            val on = (com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "weekTag_$i", "") ?: "").isNotEmpty()
            val item = WeekDayBinding.bind(binding.weekLayout.getChildAt(i))
            if (on) ViewUtils.show(item.checked) else ViewUtils.hide(item.checked)
            if (on) count++
        }
        // For example, with seven rows, six days on gives false and seven gives true; with no rows
        // at all the result is true.
        allSelected = count == binding.weekLayout.childCount
    }
}
