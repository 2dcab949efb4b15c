package com.cylazo.course.pinyin

import com.cylazo.main.view.SettingChangeListener
import com.cylazo.main.view.SettingOptionsLayout
import listener.ActionTrListener

/**
 * Forwards settings changes to the currently active template view if it supports the action callback.
 */
class PinyinSettingListener(val activity: PinyinActivity) : SettingChangeListener {
    override fun onSettingChanged(valueChanged: Boolean, type: SettingOptionsLayout.Type) {
        when (type) {
            // Only pinyin setting changes are forwarded; other setting types are ignored.
            SettingOptionsLayout.Type.Pinyin -> {
                val templateView = activity.templateView
                // Templates that do not implement ActionTrListener ignore the change.
                if (templateView is ActionTrListener) {
                    templateView.onTrackChanged(valueChanged)
                }
            }
            else -> {}
        }
    }
}
