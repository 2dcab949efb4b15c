/*
 * Applies a changed setting option to every study item view of the activity: Pinyin sets pinyin
 * visibility, Tr shows or hides each subContentView, and Speed passes the checked state to each
 * audio player. Other types are ignored.
 */
package com.cylazo.discover

import com.cylazo.course.playview.PlayViewItem
import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout
import app.ui3.setVisibleOrGone as setVisible

class StudyOptionChangeListener(val activity: DiscoverStudyActivity): SettingChangeListener {
    override fun onSettingChanged(checked: Boolean, type: SettingOptionsLayout.Type) {
        val list = activity.studyItemViews
        when (type) {
            SettingOptionsLayout.Type.Pinyin -> {
                list.forEach {
                    it.setPinYinVisible(checked)
                }
            }
            SettingOptionsLayout.Type.Tr -> {
                list.forEach {
                    it.binding.subContentView.setVisible(checked)
                }
            }
            SettingOptionsLayout.Type.Speed -> {
                list.forEach {
                    // The first argument is always false here; only the second follows the toggle.
                    it.binding.audioPlayView.setAiPlayJson(false, checked)
                }
            }
            else -> {
            }
        }
    }

}
