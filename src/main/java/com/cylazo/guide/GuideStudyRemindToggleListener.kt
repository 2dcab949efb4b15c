package com.cylazo.guide

import listener.SwitchListener
import app.ui3.setVisibleOrGone as showIf

class GuideStudyRemindToggleListener(
    private val activity: GuideStudyRemindActivity
) : SwitchListener {

    /**
     * Logs an open or close event, shows the time settings only while the switch is on, and stores
     * the choice under "remindStudy".
     */
    override fun onSwitchChanged(isChecked: Boolean) {
        activity.apply {
            androidx.datastore.preferences.a_2.G(
                this,
                if (isChecked) "studyRemind_openReminder" else "studyRemind_closeReminder"
            )
            getBinding().remindContentLayout.showIf(isChecked)
            com.huawei.hms.adapter.a_2.q(0, "CylaZo", "remindStudy", isChecked)
        }
    }
}
