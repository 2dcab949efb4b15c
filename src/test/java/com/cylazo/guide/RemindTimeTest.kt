/*
 * Checks that the reminder time picked on GuideLevelActivity is saved zero-padded. The test shows
 * the picker, sets hour 7 and minute 5, fires the change listener and then the callback with 2 by
 * hand, and reads "remindTimeV2".
 */
package com.cylazo.guide

import android.content.Context
import android.content.Intent
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reminder time picked on the goal screen is kept as zero-padded "HH:mm". */
@RunWith(RobolectricTestRunner::class)
class RemindTimeTest {

    @Before
    fun backend() {
        Backend.start()
    }

    @Test
    fun thePickedHourAndMinuteAreStored() {
        val activity = Robolectric.buildActivity(GuideLevelActivity::class.java, Intent().putExtra("isGuide", true)).setup().get()
        activity.showRemindTime()
        activity.binding.hourPicker.value = 7
        activity.binding.minutePicker.value = 5
        // "%02d" turns 7 into "07" and 5 into "05", so picker value i selects hours[i] or
        // minutes[i].
        val hours = Array(24) { String.format("%02d", it) }
        val minutes = Array(60) { String.format("%02d", it) }
        // Setting a NumberPicker's value in code does not call its change listener, so the
        // listener is called directly.
        GuideLevelTimeChangeListener(activity, hours, minutes).onValueChange(activity.binding.minutePicker, 0, 5)
        GuideLevelCallback(activity, 2).invoke(activity.binding.remindTimeSelectLayout)
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getString("remindTimeV2", null)
        assertEquals("07:05", stored)
    }
}
