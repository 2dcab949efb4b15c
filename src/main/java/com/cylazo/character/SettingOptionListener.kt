/*
 * Forwards setting switches from the options layout to the character course screen; only the
 * Pinyin type changes anything, and all other types are ignored.
 */
package com.cylazo.character

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class SettingOptionListener(val activity: CharacterCourseActivity): SettingChangeListener {

    override fun onSettingChanged(switchState: Boolean, type: SettingOptionsLayout.Type) {
        when(type) {
            SettingOptionsLayout.Type.Pinyin -> {
                activity.setPinyinVisible(switchState)
            }
            else -> {}
        }
    }

}
