/*
 * Forwards setting toggles to the course activity: the pinyin, traditional/simplified and
 * slow-play switches call the matching setter with the new checked state, and every other setting
 * type is ignored.
 */
package com.cylazo.ecnu

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class CourseSettingOptionsListener(private val activity: ECNUCourseActivity) : SettingChangeListener {
    override fun onSettingChanged(
        checked: Boolean,
        type: SettingOptionsLayout.Type
    ) {
        when (type) {
            SettingOptionsLayout.Type.Pinyin -> {
                activity.setPinyinVisible(checked)
            }
            SettingOptionsLayout.Type.TraditionalSimplified -> {
                activity.setTrVisible(checked)
            }
            SettingOptionsLayout.Type.SlowPlay -> {
                activity.setSlowPlay(checked)
            }
            else -> {}
        }
    }

}
