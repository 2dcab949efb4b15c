/*
 * Fills one month's calendar grid: blank cells up to the weekday of the 1st, then one cell per day
 * numbered from 1. Each day cell looks up its "yyyyMMdd" key in the shared durations map and shows
 * either a partial progress ring or a filled themed circle.
 */
package com.cylazo.me.adapter

import com.cylazo.R
import com.cylazo.me.CheckInHistoryActivity
import app.adapter.SingleBindingAdapter
import app.binding2.CheckInDayBinding
import ui.hide as gone
import app.ui3.setTextColorRes
import ui.show as visible
import androidx.viewbinding.ViewBinding

import java.util.HashMap
import java.util.Locale

class CheckInDayAdapter(
    context: CheckInHistoryActivity,
    private val map: HashMap<String, String>,
    private val timeMothFormat: String,
    private val week: Int,
    private val day: Int
) : SingleBindingAdapter<ViewBinding>(CheckInDayBinding::inflate) {
    override fun onBindItem(binding: ViewBinding, position: Int) {
        val binding = binding as CheckInDayBinding
        try {
            // A bound view may still carry the ring, circle or white text of an earlier cell, so
            // every bind resets them first.
            binding.progressView.gone()
            binding.day.background = null
            binding.day.setTextColorRes(R.color.dy_txt_l1)
            if (position < week - 1) {
                binding.day.text = ""
                return
            }
            // With week 3 (the 1st on a Tuesday), positions 0 and 1 stay blank and position 2
            // shows day 1.
            binding.day.text = "${(position - week + 2)}"
            // Locale.ENGLISH keeps ASCII digits so the month prefix plus, say, "05" matches the
            // map's keys.
            val d = String.format(Locale.ENGLISH, "%02d", (position - week + 2))
            val date = "$timeMothFormat$d"
            val item = map[date]
            if (item != null) {
                // A value that is not a number throws here, and the catch leaves the reset cell
                // showing only its day number.
                val value = item.toFloat()
                if (value > 0f) {
                    if (value < 1800f) {
                        binding.progressView.setProgress(value.toInt())
                        binding.progressView.visible()
                    } else {
                        binding.day.setTextColorRes(R.color.white)
                        binding.day.setBackgroundResource(R.drawable.circle_theme)
                        binding.progressView.gone()
                    }
                } else {
                    binding.progressView.gone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // blank cells before the first weekday plus the days of the month
    override fun getItemCount(): Int {
        // A 31-day month starting with week 3 needs 31 + 3 - 1 = 33 cells.
        return day + week - 1
    }
}
