/*
 * Each time the checkbox changes, its checked state is saved as the boolean
 * dialogDelStudyRecordCheckBox through PrefsHelper, with "CylaZo" as the name passed along.
 */
package com.cylazo.util

import android.widget.CompoundButton

class DeleteRecordCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "dialogDelStudyRecordCheckBox", isChecked)
    }
}
