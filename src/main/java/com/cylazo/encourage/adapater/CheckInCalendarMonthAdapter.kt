/*
 * Lays out a month grid where the first firstDay - 1 cells are blank and each later cell is a day
 * number. Each day's ClockModel is looked up by timeMothFormat plus the two-digit day and colours
 * the cell by status and duration against low. Taps go through onDayClicked, which moves the
 * selection marker and reports to the listener.
 */
package com.cylazo.encourage.adapater

import android.content.Context
import android.view.View

import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes as textColor
import ui.show as visible
import com.cylazo.R
import com.cylazo.model.ClockModel

import java.util.Locale

import app.binding2.CheckInDayBinding

class CheckInCalendarMonthAdapter(
    private var context: Context, private val map: HashMap<String, ClockModel>, private val timeMothFormat: String,
    private val firstDay: Int,  private val days: Int,  private val high: Int,  private val low: Int
) :
    BaseBindingAdapter<CheckInDayBinding, Any>(CheckInDayBinding::inflate) {

    private var selectedIndex = -1
    private fun onDayClicked(clockModel: ClockModel?, value: String, position: Int, binding: CheckInDayBinding, view: View) {
        // The day string passed on is the same key used for the map lookup; hours is duration
        // integer-divided by 60.
        listener?.onItemClick(view, (clockModel?.duration?.toInt() ?: 0) / 60, timeMothFormat +value, clockModel )
        selectedIndex = position
        selectedView?.invisible()
        binding.selectView.visible()
        selectedView = binding.selectView
    }

    override fun bindItem(binding: CheckInDayBinding, position: Int) {
        try {
            // Clears styling up front because recycled cells keep the look of whatever day they
            // showed before.
            binding.progressView.gone()
            binding.day.background = null
            binding.day.textColor(R.color.textColorSecondary)
            // Leading blank cells have no text, marker or click handler.
            if (position < firstDay - 1) {
                binding.day.text = ""
                binding.selectView.gone()
                binding.day.setOnClickListener(null)
            } else {
                // With firstDay 3, positions 0 and 1 are blank and position 2 shows day 1.
                val number= (position - firstDay + 2)
                binding.day.text = number.toString()
                // Zero-pads to match the keys in map, so day 5 looks up timeMothFormat + "05".
                val value = String.format(Locale.ENGLISH,"%02d", number)
                val clockModel = map[timeMothFormat + value]
                binding.day.setOnClickListener { view->
                    onDayClicked(clockModel, value, position,binding, view)
                }
                // status 1 takes the full-colour style whatever the duration.
                if (clockModel?.status == 1) {
                    binding.day.textColor(R.color.textColorWhite)
                    binding.day.setBackgroundResource(R.drawable.shape_round_stroke_theme)
                } else {
                    val duration = clockModel?.duration?.toFloat() ?: 0f
                    if (duration > 0) {
                        // With low 2 the threshold is 120, so durations 1..119 get the orange
                        // outline and 120 or more the theme style; zero or missing keeps the reset
                        // style.
                        if (duration < 60 * low) {
                            binding.day.setBackgroundResource(R.drawable.shape_round_stroke_orange_1)
                        } else {
                            binding.day.textColor(R.color.textColorWhite)
                            binding.day.setBackgroundResource(R.drawable.shape_round_stroke_theme)
                        }
                    }
                }
                // The marker is made invisible rather than gone on unselected days.
                if (selectedIndex == position) {
                    binding.selectView.visible()
                    selectedView = binding.selectView
                } else {
                    binding.selectView.invisible()
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Blank leading cells plus one cell per day; with firstDay 3 and 30 days that is 32.
     */
    override fun getItemCount(): Int = firstDay + days - 1

    private var listener: OnDayClickListener? = null
    private var selectedView: View? = null

    fun setOnDayClickListener(listener: OnDayClickListener?) {
        this@CheckInCalendarMonthAdapter.listener = listener
    }

    interface OnDayClickListener {
        fun onItemClick(view: View, hours: Int, day: String, clockModel: ClockModel?)
    }

    fun setSelectedIndex(position: Int) {
        this.selectedIndex = position
    }
}
