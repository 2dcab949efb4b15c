/*
 * Reacts to the study reminder switch. It logs an open or close event, shows the reminder settings
 * only while the switch is on, and stores the choice as remindStudy on every toggle.
 */
package com.cylazo.guide

import com.suke.widget.SwitchButton
import app.ui3.setVisibleOrGone as showIf

class GuideStudyRemindToggleListener(
    private val activity: GuideStudyRemindActivity
) : SwitchButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        activity.apply {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(
                this,
                if (isChecked) "studyRemind_openReminder" else "studyRemind_closeReminder"
            )
            binding.remindContentLayout.showIf(isChecked)
            com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "remindStudy", isChecked)
        }
    }
}
