/*
 * Applies word-review setting toggles to WordActivity's layout, picking pinyin, signal or English
 * by the ordinal of type.
 */
package com.cylazo.course

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout

class WordSettingListener(
    private val activity: WordActivity
) : SettingChangeListener {

    override fun onSettingChanged(isChecked: Boolean, type: SettingOptionsLayout.Type) {
        when (type.ordinal) {
            0 -> {
                // Only the pinyin toggle also refreshes the activity's pinyin icon.
                activity.wordReviewLayout.showPinyin(isChecked)
                activity.updatePinYinIcon()
            }
            1 -> {
                activity.wordReviewLayout.showSignal(isChecked)
            }
            2 -> {
                activity.wordReviewLayout.showEnglish(isChecked)
            }
            else -> {}
        }
    }
}
