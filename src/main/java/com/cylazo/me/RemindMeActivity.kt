/*
 * Reads the stored reminder time, splits it at the colon and turns each part into a wheel
 * position. Save writes the two chosen entries back, joined by a colon, and only then runs
 * RemindMeClickListener 1.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.ActivityRemindMeBinding
import com.cylazo.base.CylaZoBaseActivity
import com.jalvemex.library.view.wheelview.widget.WheelView
import wheeladapter.WheelAdapter
import java.util.Locale

/**
 * The time of the daily study reminder (hour and minute wheels, kept as "remindTimeV2", "HH:mm")
 * and the way to its weekdays (RemindMeClickListener).
 */
class RemindMeActivity : CylaZoBaseActivity() {

    val binding: ActivityRemindMeBinding by lazy { ActivityBindingInflater(this, 10).invoke() as ActivityRemindMeBinding }
    /**
     * The entries are zero-padded, so the hour 7 becomes "07" and a stored value such as "07:05"
     * matches an entry exactly; Locale.US keeps the digits ASCII.
     */
    val hours = ArrayList((0..23).map { "%02d".format(Locale.US, it) })
    val minutes = ArrayList((0..59).map { "%02d".format(Locale.US, it) })

    override fun initView(savedInstanceState: Bundle?) {
        val times = (com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "remindTimeV2", "21:30") ?: "21:30").split(":")
        // indexOf gives -1 when a part is missing or not padded, for example "9:5"; setUpWheel
        // then falls back to position 0.
        setUpWheel(binding.hour, hours, hours.indexOf(times.getOrNull(0)))
        setUpWheel(binding.minute, minutes, minutes.indexOf(times.getOrNull(1)))
        binding.backView.setOnClickListener(RemindMeClickListener(this, 0))
        binding.repeatLayout.setOnClickListener(RemindMeClickListener(this, 2))
        binding.save.setOnClickListener {
            com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "remindTimeV2", "${hours[binding.hour.currentPosition]}:${minutes[binding.minute.currentPosition]}")
            RemindMeClickListener(this, 1).onClick(it)
        }
    }

    private fun setUpWheel(wheel: WheelView, data: ArrayList<String>, selection: Int) {
        wheel.setWheelAdapter(WheelAdapter(this))
        wheel.setSkin(WheelView.Skin.Holo)
        wheel.setWheelSize(5)
        wheel.setSelection(selection.coerceAtLeast(0))
        wheel.setWheelData(data)
    }
}
