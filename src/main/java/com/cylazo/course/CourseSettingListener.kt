/*
 * Forwards course setting toggles to CourseActivity, picking the pinyin, signal or English update
 * by type.
 */
package com.cylazo.course

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class CourseSettingListener(
    private val activity: CourseActivity
) : SettingChangeListener {

    override fun onSettingChanged(isChecked: Boolean, type: SettingOptionsLayout.Type) {
        // Dispatch uses the ordinal, so reordering SettingOptionsLayout.Type changes which update
        // runs.
        when (type.ordinal) {
            0 -> activity.updatePinyin(isChecked)
            1 -> activity.updateSignal(isChecked)
            2 -> activity.updateEnglish(isChecked)
            else -> {}
        }
    }
}
