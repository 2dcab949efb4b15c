/*
 * Shows a list of month calendars, newest first: position 0 is the current month and each further
 * position is one month earlier. Every month binds a CheckInDayAdapter grid that reads the same
 * progressTime map. The caller fills durations, sets total and then calls refresh to redraw every
 * month.
 */
package com.cylazo.me.adapter

import app.adapter.SingleBindingAdapter
import app.binding2.CheckInHistoryItemBinding
import com.cylazo.R
import com.cylazo.me.CheckInHistoryActivity
import androidx.viewbinding.ViewBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CheckInHistoryAdapter(context: CheckInHistoryActivity): SingleBindingAdapter<ViewBinding>(CheckInHistoryItemBinding::inflate) {
    private val activity = context
    /**
     * Passed by reference to every month grid, so entries added later show once the rows are
     * rebound.
     */
    val progressTime = HashMap<String, String>()
    private val timeFormat = SimpleDateFormat(activity.getString(R.string.check_time_format), Locale.ENGLISH)
    private val formatTime = SimpleDateFormat("yyyyMM", Locale.ENGLISH)
    private val arrayDays = activity.resources.getStringArray(R.array.week)
    @JvmField
    var itemCount = 0

    /** The studied time of each day ("yyyyMMdd" to duration) that the month grids show. */
    val durations: HashMap<String, String>
        get() = progressTime

    /** The months shown (the caller adds a page of months per answer). */
    var total: Int
        get() = itemCount
        set(value) {
            itemCount = value
        }

    /**
     * Needed after changing total or durations, since neither setter triggers a redraw.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val binding =binding as CheckInHistoryItemBinding
        val week = arrayDays
        try {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            val date = Date()
            calendar.time = date
            // Moving to day 1 before shifting the month keeps a 31st from rolling into the
            // following month. A negative month such as position 3 in February wraps to November
            // of the year before.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - position)
            val time = calendar.time
            // Calendar counts Sunday as 1, so this weekday and the month's length set the grid's
            // leading blanks and cell count.
            val currentWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val currentDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            binding.time.text = timeFormat.format(time)
            // The day grid starts its columns on Sunday, so the header labels are taken from the
            // array in order and it needs at least seven entries.
            binding.day1.text = week[0]
            binding.day2.text = week[1]
            binding.day3.text = week[2]
            binding.day4.text = week[3]
            binding.day5.text = week[4]
            binding.day6.text = week[5]
            binding.day7.text = week[6]
            // formatTime supplies the "yyyyMM" prefix, and the grid appends the two-digit day to
            // it.
            binding.gridView.adapter = CheckInDayAdapter(activity, progressTime, formatTime.format(time), currentWeek, currentDay)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }
}
