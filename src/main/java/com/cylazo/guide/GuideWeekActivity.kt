/*
 * Builds one row per week_word entry and keeps each day's choice in the "weekTag_i" pref. A tap
 * flips that pref, and updateWeekState redraws every check mark and recomputes allChecked from the
 * stored prefs.
 */
package com.cylazo.guide

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.binding2.WeekDayBinding
import app.binding2.GuideWeekBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity

/** The weekdays the reminder repeats on, one row each, with "all" switching every day at once. */
class GuideWeekActivity : CylaZoBaseActivity() {

    val binding: GuideWeekBinding by lazy { ActivityBindingInflater(10, this).invoke() as GuideWeekBinding }

    val week: Array<String> by lazy { resources.getStringArray(R.array.week_word) }
    var allChecked = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.topLeftAction.setOnClickListener(GuideWeekClickListener(this, 0))
        binding.topRightAction.setOnClickListener(GuideWeekClickListener(this, 1))
        week.forEachIndexed { i, day ->
            val item = WeekDayBinding.inflate(LayoutInflater.from(this), binding.weekLayout, false)
            // Each entry is "shown|stored": the part before the bar is the row text.
            item.day.text = day.split("|")[0]
            item.root.setOnClickListener {
                val key = "weekTag_$i"
                // An empty stored tag means the day is off, so this tap turns it on.
                val on = TextUtils.isEmpty(com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", key, ""))
                // Turning on stores the part after the bar; an entry without one stores an empty
                // tag, which still reads as off.
                com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", key, if (on) day.split("|").getOrElse(1) { "" } else "")
                updateWeekState()
            }
            binding.weekLayout.addView(item.root)
        }
        updateWeekState()
    }

    /** Each day's check follows its stored tag; "all" is on when every day is. */
    fun updateWeekState() {
        // Starts true, so with zero rows allChecked is true.
        var all = true
        for (i in 0 until binding.weekLayout.childCount) {
            val on = !TextUtils.isEmpty(com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "weekTag_$i", ""))
            binding.weekLayout.getChildAt(i).findViewById<View>(R.id.checked).visibility = if (on) View.VISIBLE else View.GONE
            // One unchecked day makes all false for the rest of the loop.
            all = all && on
        }
        allChecked = all
    }
}
