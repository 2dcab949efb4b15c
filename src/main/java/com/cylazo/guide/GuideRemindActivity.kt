/*
 * Lets the user pick a daily reminder time on two wheels and stores it as an HH:mm string under
 * REMIND_TIME_KEY. initView reads the saved value (default 21:30) and preselects the matching hour
 * and minute. onPause writes the wheels' current positions back, so the value is saved on every
 * pause, independently of the save button.
 */
package com.cylazo.guide

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.jalvemex.library.view.wheelview.widget.WheelView
import app.binding2.GuideRemindBinding
import wheeladapter.WheelAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class GuideRemindActivity : CylaZoBaseActivity() {
    companion object {
        const val REMIND_TIME_KEY = "remindTimeV2"
    }

    private val binding: GuideRemindBinding by lazy { ActivityBindingInflater(5, this).invoke() as GuideRemindBinding }

    /**
     * Two-digit zero padding with US symbols, so values like 07 match the stored text and are
     * written with ASCII digits whatever the device locale.
     */
    private val timeFormat = DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US))

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(GuideRemindClickListener2(this, 0))
        binding.save.setOnClickListener(GuideRemindClickListener2(this, 1))
        // If the stored value is null, remindTime is null and both wheels start at position 0.
        val remindTime = com.huawei.hms.adapter.PrefsHelper.getString(
                REMIND_TIME_KEY,
                "21:30"
        )?.split(":")
        val hours = ArrayList<String>()
        val minutes = ArrayList<String>()
        var hourPosition = 0
        var minutePosition = 0
        // Each list index equals its value, so the matched hour is also the wheel position. For
        // example, "21:30" selects hour position 21 and minute position 30, and a part that
        // matches nothing leaves position 0.
        for (hour in 0..23) {
            if (timeFormat.format(hour) == remindTime?.get(0)) {
                hourPosition = hour
            }
            hours.add(timeFormat.format(hour))
        }
        for (minute in 0..59) {
            if (timeFormat.format(minute) == remindTime?.get(1)) {
                minutePosition = minute
            }
            minutes.add(timeFormat.format(minute))
        }
        binding.hour.setWheelAdapter(WheelAdapter(this))
        binding.hour.setSkin(WheelView.Skin.Holo)
        binding.hour.style.textColor = ContextCompat.getColor(this, R.color.theme)
        binding.hour.style.holoBorderColor = ContextCompat.getColor(this, R.color.line)
        binding.hour.style.selectedTextColor = ContextCompat.getColor(this, R.color.black)
        binding.hour.style.dividerColor = ContextCompat.getColor(this, R.color.line)
        binding.hour.style.selectedTextZoom = 21f
        binding.hour.setWheelSize(5)
        binding.hour.setSelection(hourPosition)
        binding.hour.setWheelData(hours)
        binding.minute.setWheelAdapter(WheelAdapter(this))
        binding.minute.setSkin(WheelView.Skin.Holo)
        binding.minute.style.textColor = ContextCompat.getColor(this, R.color.theme)
        binding.minute.style.holoBorderColor = ContextCompat.getColor(this, R.color.line)
        binding.minute.style.selectedTextColor = ContextCompat.getColor(this, R.color.black)
        binding.minute.style.dividerColor = ContextCompat.getColor(this, R.color.line)
        binding.minute.style.selectedTextZoom = 21f
        binding.minute.setWheelSize(5)
        binding.minute.setSelection(minutePosition)
        binding.minute.setWheelData(minutes)
        binding.repeatLayout.setOnClickListener(GuideRemindClickListener2(this, 2))
    }

    override fun onPause() {
        super.onPause()
        // Positions map straight back to values, e.g. positions 7 and 5 save "07:05".
        val current = "${timeFormat.format(binding.hour.currentPosition)}:${timeFormat.format(binding.minute.currentPosition)}"
        com.huawei.hms.adapter.PrefsHelper.saveString(REMIND_TIME_KEY, current)
    }

}
