/*
 * Shows a check-in calendar that switches between a month grid and a scrolling list of days,
 * filled with per-day records fetched from ClockApi. Setup first loads the user's coin count and
 * daily minute targets, then fetches the displayed month, stores the items in clockModels and
 * renders whichever view is active. Both renderers rebuild dates from monthOffset, counted from
 * the current month. Tapping a day stores selectedDate and shows or hides the fix button. That
 * button opens a dialog whose callback sends a mend request, and a successful mend reloads the
 * profile and then the month.
 */
package com.cylazo.encourage

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ui.hide
import ui.show
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ClockApi
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.userStudyTimeFormat
import com.cylazo.encourage.adapater.CheckInCalendarDayAdapter
import com.cylazo.encourage.adapater.CheckInCalendarMonthAdapter
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.main.util.UserInfoData
import com.cylazo.model.ClockIndex
import com.cylazo.model.ClockInfo
import com.cylazo.model.ClockModel
import com.cylazo.util.DialogUtil
import com.cylazo.util.DialogResultCallback
import app.binding2.ActivityCheckInCalendarBinding
import app.binding2.PopupTimeBinding as PopupCheckInTimeBinding
import util.DensityUtils as DensityUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CheckInCalendarActivity : CylaZoBaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so whichever line touches
     * binding first also installs the content view.
     */
    private val binding by lazy {
        ActivityCheckInCalendarBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val monthFormat by lazy { SimpleDateFormat(getString(R.string.checkIn_month_format), Locale.ENGLISH) }
    private val monthKeyFormat by lazy { SimpleDateFormat("yyyyMM", Locale.ENGLISH) }
    private val weekDayNames by lazy { resources.getStringArray(R.array.checkIn_week_days) }
    private val dayLabelFormat by lazy { SimpleDateFormat("MM/dd", Locale.ENGLISH) }
    private val timestamps = ArrayList<Long>()

    /**
     * This starts false so that the setMonthView(true) call in initView passes the same-mode guard
     * and draws the month grid.
     */
    private var isMonthView = false
    /**
     * Month distance from the current month: 0 is this month and -1 is last month. It changes only
     * through the previous and next buttons.
     */
    private var monthOffset = 0
    /**
     * This holds the last fetched items and is null until the first fetch succeeds. Switching
     * views renders from it without fetching again.
     */
    private var clockModels: ArrayList<ClockModel>? = null
    /**
     * This stays empty until a day is tapped in either view. The fix button sends whatever value
     * is held here.
     */
    private var selectedDate = ""
    /**
     * These are placeholders used until loadUserProfile replaces them with the user's coin count
     * and plan interval.
     */
    private var coinCount = "0"
    private var maxMinutes = 90
    private var minMinutes = 30

    fun useViewBinding() = true

    /**
     * The first setMonthView(true) call draws an empty grid because clockModels is still null.
     * Real data appears only after loadUserProfile's callback runs loadMonthData.
     */
    override fun initView(bundle: Bundle?) {
        bindCloseOnClick(binding.toolbar.back)
        binding.toolbar.topTitle.text = getString(R.string.checkIn_title)

        EventTracker.begin(this,"streakCalendar")
        binding.monthTitle.setOnClickListener {
            EventTracker.track(this,"streakCalendar_click_monthly")
            setMonthView(true)
        }
        binding.dayTitle.setOnClickListener {
            EventTracker.track(this,"streakCalendar_click_daily")
            setMonthView(false)
        }
        binding.previousMonth.setOnClickListener {
            EventTracker.track(this,"streakCalendar_click_lastMonth")
            monthOffset -= 1
            loadMonthData()
        }
        binding.nextMonth.setOnClickListener {
            EventTracker.track(this,"streakCalendar_click_nextMonth")
            monthOffset += 1
            loadMonthData()
        }
        setMonthView(true)
        loadUserProfile()
        binding.checkThisDay.setOnClickListener {
            EventTracker.track(this,"streakCalendar_click_fixStreak")
            // The dialog result is tied to selectedDate as it is when the button is pressed, not
            // to a later tap.
            showDayInfo(selectedDate, 90 * 60)
        }
    }

    private fun setMonthView(isMonth: Boolean) {
        // This returns early when the requested mode is already active, so tapping the active tab
        // neither restyles nor re-renders.
        if (isMonthView == isMonth) return
        isMonthView = isMonth
        binding.checkThisDay.hide()
        if (isMonth) {
            binding.monthTitle.setBackgroundResource(R.drawable.shape_corners_8_dea501_left)
            binding.monthTitle.setTextColor(resources.getColor(R.color.textWhite))
            binding.dayTitle.setBackgroundResource(R.drawable.shape_corners_8_ecf0f3_right)
            binding.dayTitle.setTextColor(resources.getColor(R.color.textTitle))

            binding.groupMonth.show()
            binding.flDaysDate.hide()
            renderMonthView(clockModels)
        } else {
            binding.monthTitle.setBackgroundResource(R.drawable.shape_corners_8_ecf0f3_left)
            binding.monthTitle.setTextColor(resources.getColor(R.color.textTitle))
            binding.dayTitle.setBackgroundResource(R.drawable.shape_corners_8_dea501_right)
            binding.dayTitle.setTextColor(resources.getColor(R.color.textWhite))

            binding.groupMonth.hide()
            binding.flDaysDate.show()
            renderDayView(clockModels)
        }
    }

    /**
     * This builds keys for the month at monthOffset and for the month after it. For example,
     * offset -1 gives last month and the current month.
     */
    private fun loadMonthData() {
        showLoadingDialog()
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = Date()
        calendar.add(Calendar.MONTH, monthOffset)
        val startDate = SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(calendar.time)
        calendar.add(Calendar.MONTH, 1)
        val endDate = SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(calendar.time)

        ClockApi.getClockIndex(startDate, endDate, object : ApiCallback<ClockIndex>(this) {
            override fun success(t: ClockIndex) {
                // The items are cached before rendering, so a later view switch shows the same
                // data without another request.
                clockModels = t.items
                if (isMonthView) {
                    renderMonthView(t.items)
                } else {
                    renderDayView(t.items)
                }
                binding.checkThisDay.hide()
            }

            override fun end() {
                dismissLoadingDialog()
                super.end()
            }
        })
    }

    /**
     * On success this reloads the profile, which in turn fetches the month again, so coin count,
     * targets and day states are all refreshed.
     */
    private fun submitClockChange(date: String, limit: String) {
        ClockApi.mendClock(date, limit, object : ApiCallback<String>(this) {
            override fun success(t: String) {
                loadUserProfile()
            }
        })
    }

    private fun showDayInfo(date: String, minutes: Int) {
        ClockApi.getClockInfo(date, object : ApiCallback<ClockInfo>(this) {
            override fun success(t: ClockInfo) {
                // The button is shown only if this response is still for the selected day and the
                // server reports allow == 1. A slow reply for an older date leaves it unchanged.
                if (date == selectedDate && t.allow == 1) {
                    binding.checkThisDay.show()
                }
                DialogUtil.createCheckInDialog(
                    this@CheckInCalendarActivity,
                    t,
                    coinCount,
                    FixStreakDialogCallback(this@CheckInCalendarActivity, date, minutes)
                )
            }
        })
    }

    private fun loadUserProfile() {
        UserInfoData.fetchUser { user ->
            coinCount = user.coin.toString()
            // A missing plan or interval falls back to 30 and 90 minutes. Only after both targets
            // are set does the month load, so the first render with real data already uses them.
            minMinutes = (user.plan?.interval?.start ?: 30) * 60 / 60
            maxMinutes = (user.plan?.interval?.end ?: 90) * 60 / 60
            loadMonthData()
        }
    }

    private fun renderMonthView(models: ArrayList<ClockModel>?) {
        val modelMap = HashMap<String, ClockModel>()
        // This map is keyed by each item's date field, so a later item with the same date replaces
        // an earlier one.
        models?.forEach { modelMap[it.date] = it }

        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = Date()
        calendar.add(Calendar.MONTH, monthOffset)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val currentDate = calendar.time
        // This is the Calendar weekday of the month's first day, where Sunday is 1. The grid
        // adapter receives it together with the month's day count.
        val firstPosition = calendar.get(Calendar.DAY_OF_WEEK)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        binding.monthDate.text = monthFormat.format(currentDate)
        // The week-day string array must have at least seven entries, or indexing here throws.
        weekDayNames.run {
            binding.day1.text = this[0]
            binding.day2.text = this[1]
            binding.day3.text = this[2]
            binding.day4.text = this[3]
            binding.day5.text = this[4]
            binding.day6.text = this[5]
            binding.day7.text = this[6]
        }

        binding.calendarMonthGridView.adapter = CheckInCalendarMonthAdapter(
            this,
            modelMap,
            monthKeyFormat.format(currentDate),
            firstPosition,
            maxDay,
            maxMinutes,
            minMinutes
        ).apply {
            setOnDayClickListener(object : CheckInCalendarMonthAdapter.OnDayClickListener {
                override fun onItemClick(view: View, position: Int, day: String, model: ClockModel?) {
                    showDayPopup(view, position, day, model?.status == 1)
                }
            })
            // Each render builds a fresh grid adapter, and -1 leaves it with no day selected.
            setSelectedIndex(-1)
        }
    }

    private fun renderDayView(models: ArrayList<ClockModel>?) {
        binding.minHigh.text = "$maxMinutes ${getString(R.string.min)}"
        binding.minLow.text = "$minMinutes ${getString(R.string.min)}"
        // Worked example: max 90 and min 30 give (90 - 30) * 200 / 90, about 133 dp of top margin.
        // If min equals max, the margin is zero.
        binding.minLowLayout.layoutParams.run {
            (this as? ViewGroup.MarginLayoutParams)?.run {
                // Places the low-target line proportionally below the high target
                setMargins(0, DensityUtil.dp2px(this@CheckInCalendarActivity, (maxMinutes - minMinutes) * 200f / maxMinutes),0,0)
                binding.minLowLayout.layoutParams = this
            }
        }
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = Date()
        calendar.add(Calendar.MONTH, monthOffset)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val modelMap = HashMap<String, ClockModel>()
        val labels = ArrayList<String>()
        val keys = ArrayList<String>()
        var selectedIndex = -1
        val currentDateKey = userStudyTimeFormat.format(Date())
        // Days after today are skipped, so in the current month the list stops at today and a past
        // month lists every day.
        for (day in 1..maxDay) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val date = calendar.time
            val key = userStudyTimeFormat.format(date)
            if (key.toInt() <= currentDateKey.toInt()) {
                val labelText = dayLabelFormat.format(date)
                var empty = ClockModel()
                // Each kept day scans all items, reading timestamp as seconds by multiplying it by
                // 1000. The last matching item wins, and a day with no match gets a default
                // ClockModel.
                models?.forEach {
                    if (userStudyTimeFormat.format(it.timestamp * 1000) == key) {
                        empty = it
                    }
                }
                if (key.toInt() == currentDateKey.toInt()) {
                    // The selected index is the position in labels, which is the day of the month
                    // less one because the list starts at day 1 and stops at today.
                    selectedIndex = day - 1
                }
                labels.add(labelText)
                keys.add(key)
                modelMap[labelText] = empty
            }
        }

        // The day adapter is built only once with the targets in seconds. Later renders only move
        // the selection and swap in the new lists.
        if (binding.recyclerView.adapter == null) {
            val adapter = CheckInCalendarDayAdapter(
                this@CheckInCalendarActivity,
                labels,
                keys,
                modelMap,
                maxMinutes * 60,
                minMinutes * 60
            )
            binding.recyclerView.adapter = adapter
            binding.recyclerView.smoothScrollBy(1, 0)
            adapter.setOnTimeClickListener(object : CheckInCalendarDayAdapter.OnTimeClickListener {
                override fun onItemClick(view: View, position: Int, date: String, model: ClockModel?) {
                    showDayPopup(view, position, date, model?.status == 1)
                }
            })
            adapter.setSelectedIndex(selectedIndex)
        } else {
            (binding.recyclerView.adapter as? CheckInCalendarDayAdapter)?.run {
                setSelectedIndex(selectedIndex)
                updateData(labels, keys, modelMap)
            }
        }
        // After the list has had time to lay out, it jumps to the last entry. With no adapter the
        // target works out to position 0.
        binding.recyclerView.postDelayed({
            binding.recyclerView.scrollToPosition((binding.recyclerView.adapter?.itemCount ?: 1) - 1)
        }, 100)
    }

    /**
     * position is a value handed over by the grid or list adapter. It is shown as the minute count
     * in the popup, and the popup appears only when it is above zero.
     */
    private fun showDayPopup(view: View, position: Int, date: String, isChecked: Boolean) {
        selectedDate = date
        val currentDate = userStudyTimeFormat.format(Date())
        // The fix button is hidden for today or any later date, and for days whose status is 1.
        // Otherwise it is shown.
        if (currentDate.toInt() <= selectedDate.toInt() || isChecked) {
            binding.checkThisDay.hide()
        } else {
            binding.checkThisDay.show()
        }
        if (position > 0) {
            EventTracker.track(this,"streakCalendar_click_someDay")
            val popupView = PopupCheckInTimeBinding.inflate(LayoutInflater.from(this))
            popupView.time.text = "$position${getString(R.string.min)}"
            // Measuring with zero specs gives the popup's natural size before it is shown, which
            // the offsets below depend on.
            popupView.root.measure(0, 0)
            val popupWindow = PopupWindow(
                popupView.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            popupWindow.setBackgroundDrawable(ColorDrawable(0))
            // This centres the popup horizontally over the anchor and lifts it above the anchor.
            // For example, an anchor 100 px wide and a popup 60 px wide give an x offset of 20.
            popupWindow.showAsDropDown(
                view,
                (view.width - popupView.root.measuredWidth) / 2,
                -view.height - popupView.root.measuredHeight
            )
        }
    }

    /**
     * The chosen button index is ignored, so any result reported to onSelected sends the mend
     * request for the stored date and minutes.
     */
    class FixStreakDialogCallback(
        private val activity: CheckInCalendarActivity,
        private val date: String,
        private val minutes: Int
    ) : DialogResultCallback {
        override fun onSelected(dialog: Dialog, which: Int) {
            activity.submitClockChange(date, minutes.toString())
        }
    }
}
