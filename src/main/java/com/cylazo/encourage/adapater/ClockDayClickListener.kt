/*
 * Handles a tap on a calendar day cell. When the adapter has a host, it shows a popup above the
 * cell with that day's study minutes, plus a check-in button for a past day outside a streak. It
 * then moves the selection ring from the previously tapped cell to this one. The popup and the
 * tapped day key are stored on the EncourageActivity as popupWindow and clockTag.
 */
package com.cylazo.encourage.adapater

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.R
import com.cylazo.db.userStudyTimeFormat
import com.cylazo.encourage.EncourageActivity
import com.cylazo.encourage.EncourageClickListener
import com.cylazo.model.ClockModel
import app.binding2.CheckInDayBinding
import app.binding2.PopupTimeBinding
import ui.ViewUtils
import java.util.Date

class ClockDayClickListener(
    val adapter: ClockCalendarAdapter,
    val model: ClockModel?,
    val tag: String,
    val position: Int,
    val binding: CheckInDayBinding,
    val selected: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.host?.let {
            val view = v!!
            // duration is treated as seconds and floored to whole minutes: 150 becomes 2, and a
            // missing model gives 0.
            val duration = model?.duration?.toInt() ?: 0
            val time = duration / 60
            // host.target is cast to EncourageActivity, so the host has to wrap that activity.
            val activity = it.target as EncourageActivity
            val isContinue = model?.isContinue() == true
            AnalyticsTracker.logEvent(activity, "StreakChallenge_click_date")
            val popupWindowBinding = PopupTimeBinding.inflate(LayoutInflater.from(activity))
            popupWindowBinding.time.text = "$time${activity.getString(R.string.minutes)}"
            activity.clockTag = tag
            // Both currentTime and tag must parse as integers; because the comparison is numeric,
            // a day key smaller than today's counts as a past day.
            val currentTime = userStudyTimeFormat.format(Date())

            // A past day without a streak can still be checked in
            if (currentTime.toInt() > tag.toInt() && !isContinue) {
                ViewUtils.show(popupWindowBinding.checkThisDay)
            } else {
                ViewUtils.hide(popupWindowBinding.checkThisDay)
            }
            popupWindowBinding.checkThisDay.setOnClickListener(EncourageClickListener(activity, 0))
            // Measuring with unspecified specs gives the popup's size before it is shown, which
            // the offsets below need.
            popupWindowBinding.root.measure(0, 0)
            activity.popupWindow = PopupWindow(popupWindowBinding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            activity.popupWindow?.isOutsideTouchable = true
            activity.popupWindow?.isFocusable = false
            activity.popupWindow?.setBackgroundDrawable(ColorDrawable(0))

            if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                activity.popupWindow?.showAsDropDown(view, (-view.width - popupWindowBinding.root.measuredWidth) / 2, (-view.height - popupWindowBinding.root.measuredHeight))
            } else {
                // The offsets centre the popup on the cell and lift it above it: a 100 px cell
                // with a 60 px popup gives x = 20, and y = -(cell height + popup height).
                activity.popupWindow?.showAsDropDown(view, (view.width - popupWindowBinding.root.measuredWidth) / 2, (-view.height - popupWindowBinding.root.measuredHeight))
            }
        }

        // The old ring is hidden unless the old selection was today, since today's ring stays
        // visible at all times.
        if (adapter.selectedPosition != adapter.todayPosition) {
            adapter.selectedView?.let {
                ViewUtils.hideSelection(it)
            }
        }
        adapter.selectedPosition = position

        ViewUtils.show(binding.selectView)

        // selected is the signedInWeek flag computed during binding, and it picks the same ring
        // style the adapter uses.
        if (selected) {
            binding.selectView.setBackgroundResource(R.drawable.circle_white_alpha)
        } else {
            binding.selectView.setBackgroundResource(R.drawable.circle_line_theme)
        }
        adapter.selectedView = binding.selectView
    }
}
