/*
 * Lays out one month as a grid of day cells, with blank cells first so that day 1 falls in its
 * weekday column. Binding each cell builds a date key from timeMothFormat plus a two-digit day,
 * looks it up in the shared ClockModel map, styles the cell for streak, shield and selection
 * state, and attaches a ClockDayClickListener. The listener writes back into selectedPosition and
 * selectedView, and binding records todayPosition, so the two classes share selection state
 * through this adapter.
 */
package com.cylazo.encourage.adapater

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.View
import app.checkin.StreakChecker
import com.cylazo.R
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.model.ClockModel
import app.binding2.CheckInDayBinding
import ui.ViewUtils
import androidx.viewbinding.ViewBinding
import java.util.Date
import java.util.Locale

class ClockCalendarAdapter(
    context: Context,
    private val map: HashMap<String, ClockModel>,
    private val timeMothFormat: String,
    private val firstDayOffset: Int,
    private val dayCount: Int
) : SingleBindingAdapter<ViewBinding>(CheckInDayBinding::inflate) {
    private val shieldStyle = true
    /**
     * selectedView and selectedPosition track the tapped cell whose ring is shown, with -1 meaning
     * none; todayPosition stays -1 until today's cell has been bound.
     */
    var selectedView: View? = null
    var selectedPosition = -1
    var todayPosition = -1
    /**
     * Today's key is in the same format as the cell keys, so a plain string comparison with date
     * finds the current day.
     */
    private val todayDate = StreakChecker.dayFormat.format(Date())
    var host: CallbackDispatcher? = null

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val itemBinding = binding as CheckInDayBinding
        try {
            var date = ""
            // Cells are recycled, so every visual state set further down is reset here before the
            // cell is styled again.
            ViewUtils.hide(itemBinding.progressView)
            ViewUtils.hide(itemBinding.bgImageView)
            itemBinding.day.background = null
            ViewUtils.setTextColorRes(itemBinding.day, R.color.dy_txt_l1)

            // The first firstDayOffset - 1 positions are padding. With firstDayOffset 3, positions
            // 0 and 1 stay blank and position 2 shows day 1 (2 - 3 + 2).
            if (position < firstDayOffset - 1) {
                itemBinding.day.text = ""
                ViewUtils.hide(itemBinding.selectView)
                itemBinding.day.setOnClickListener(null)
                return
            } else {
                val day = position - firstDayOffset + 2
                if (day < 10) {
                    itemBinding.day.text = "0$day"
                } else {
                    itemBinding.day.text = "$day"
                }
                // Locale.ENGLISH keeps the digits ASCII, so the key matches the map keys and
                // parses with dayFormat; day 7 gets the suffix 07.
                date = "$timeMothFormat${Locale.ENGLISH.let { String.format(it,"%02d",day)}}"
            }

            val model = map[date]
            // A key that fails to parse falls back to timestamp 0 instead of skipping the cell.
            val timestamp = StreakChecker.dayFormat.parse(date)?.time ?: 0L
            // position % 7 is the cell's column within its week row, and it is passed along with
            // the day's timestamp.
            val signedInWeek = StreakChecker.isWeekSigned(map, timestamp, position % 7)
            itemBinding.day.setOnClickListener(ClockDayClickListener(this, model, date, position, itemBinding, signedInWeek))

            if (model?.isContinue() == true) {
                itemBinding.day.setMyTypeFace(2)
                if (shieldStyle) {
                    if (signedInWeek) {
                        ViewUtils.setTextColorRes(itemBinding.day, R.color.dy_txt_white)
                    } else if (model.use_shield == 1) {
                        ViewUtils.setTextColorRes(itemBinding.day, R.color.dy_txt_white)
                        itemBinding.bgImageView.setImageResource(R.mipmap.shield_2)
                        ViewUtils.show(itemBinding.bgImageView)
                    } else if (model.use_shield == 2) {
                        ViewUtils.setTextColorRes(itemBinding.day, R.color.dy_txt_white)
                        itemBinding.bgImageView.setImageResource(R.mipmap.shield_coin)
                        ViewUtils.show(itemBinding.bgImageView)
                    } else {
                        // One day in milliseconds (86,400,000), used to build the keys for the
                        // previous and next day so they can be looked up in the map.
                        val oneDay = 24 * 60 * 60 * 1000
                        val date0 = timestamp - oneDay
                        val date2 = timestamp + oneDay
                        val model0 = map[StreakChecker.dayFormat.format(Date(date0))]
                        val model2 = map[StreakChecker.dayFormat.format(Date(date2))]

                        ViewUtils.setTextColorRes(itemBinding.day, R.color.dy_theme)

                        // A streak day with no streak neighbours gets its own circle
                        if (model0?.isContinue() != true && model2?.isContinue() != true) {
                            itemBinding.day.setBackgroundResource(R.drawable.circle_theme_weak)
                        }
                    }
                } else {
                    itemBinding.day.setBackgroundResource(R.drawable.circle_theme_weak)
                    ViewUtils.setTextColorRes(itemBinding.day, R.color.dy_theme)
                }
            } else {
                itemBinding.day.setMyTypeFace(1)
            }
            // The ring is shown both for the tapped cell and for today, and its style follows
            // signedInWeek, as it does in the click listener.
            if (selectedPosition == position || date == todayDate) {
                if (signedInWeek) {
                    itemBinding.selectView.setBackgroundResource(R.drawable.circle_white_alpha)
                } else {
                    itemBinding.selectView.setBackgroundResource(R.drawable.circle_line_theme)
                }
                ViewUtils.show(itemBinding.selectView)
                if (selectedPosition == position) {
                    selectedView = itemBinding.selectView
                }
                if (date == todayDate) {
                    todayPosition = position
                }
            } else {
                ViewUtils.hideSelection(itemBinding.selectView)
            }

        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // Padding plus days: a 31-day month with firstDayOffset 3 gives 33 cells.
        return dayCount + firstDayOffset - 1
    }
}
