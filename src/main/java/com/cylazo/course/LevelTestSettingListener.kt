/*
 * Refreshes the level test's pinyin display when the pinyin option changes. isChecked is not
 * passed on, and every other option is ignored.
 */
package com.cylazo.course

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class LevelTestSettingListener (
    private val activity: LevelTestActivity
) : SettingChangeListener {

    override fun onSettingChanged(isChecked: Boolean, type: SettingOptionsLayout.Type) {
        when (type) {
            SettingOptionsLayout.Type.Pinyin -> activity.updatePinyin()
            else -> {
            }
        }
    }
}
