/*
 * Handles clicks on the level guide screen by type: 0 closes the activity, 1 asks to turn on study
 * reminders, and any other type skips the reminder and moves on.
 */
package com.cylazo.guide

import android.view.View
import com.igexin.sdk.PushManager
import com.cylazo.api.GuideApi
import ui.hide as gone

class GuideLevelClickListener(private val activity: GuideLevelActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.remindClicked = true
                // With notifications enabled, the reminder prompt gives way to the time picker.
                // Otherwise notificationRequested is flagged and PushManager is asked to open
                // notifications.
                if (PushManager.getInstance().areNotificationsEnabled(activity)) {
                    activity.binding.remindLayout.gone()
                    activity.showRemindTime()
                } else {
                    activity.notificationRequested = true
                    PushManager.getInstance().openNotification(activity)
                }
            }
            else -> {
                if (activity.isGuide) {
                    GuideApi.recordGuide("choose_remind_type", "2")
                }
                activity.goNext()
            }
        }
    }

}
