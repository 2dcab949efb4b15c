/*
 * Confirms the reminder time chosen on the hour and minute wheels. It joins the selected entries
 * as hour:minute; for example, "08" and "30" give "08:30". The result is passed to the callback,
 * stored under remindTimeV2 and shown in timeText, and then the dialog is dismissed.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.jalvemex.library.view.wheelview.widget.WheelView

class RemindTimeClickListener(
    private val dialog: Dialog,
    private val hours: ArrayList<String>,
    private val hourWheel: WheelView,
    private val minutes: ArrayList<String>,
    private val minuteWheel: WheelView,
    private val callback: (String) -> Unit,
    private val timeText: TextView,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val hour = hours[hourWheel.currentPosition]
        val minute = minutes[minuteWheel.currentPosition]
        val time = "$hour:$minute"
        callback(time)
        com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "remindTimeV2", time)
        timeText.text = time
        // The colon becomes an underscore in both event names. So "08:30" logs
        // studyRemind_reminderTime_08_30 and the same name with a my_ prefix.
        androidx.datastore.preferences.AnalyticsTracker.logEvent(
            context,
            "studyRemind_reminderTime_${time.replace(":", "_")}"
        )
        androidx.datastore.preferences.AnalyticsTracker.logEvent(
            context,
            "my_studyRemind_reminderTime_${time.replace(":", "_")}"
        )
        dialog.dismiss()
    }
}
