/*
 * Keeps the activity's reminder hour and minute in step with the two pickers.
 */
package com.cylazo.guide

import android.widget.NumberPicker

class GuideLevelTimeChangeListener(private val activity: GuideLevelActivity, private val hours: Array<String>, private val minutes: Array<String>) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Both pickers are read on every change, so one listener serves either picker. Each
        // picker's value must stay a valid index into its array.
        activity.remindHour = hours[activity.binding.hourPicker.value]
        activity.remindMinute = minutes[activity.binding.minutePicker.value]
    }

}
