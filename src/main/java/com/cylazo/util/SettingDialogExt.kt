package com.cylazo.util

import android.content.Context
import com.cylazo.main.view.SettingChangeListener

/**
 * Shows the reading settings dialog (= DialogUtil.showSettingOptionsDialog); [showPinyin] offers the pinyin row. A null
 * listener (a page that redraws nothing) hears no changes.
 */
fun Context.showSetting(listener: SettingChangeListener?, showPinyin: Boolean = true) =
    DialogUtil.showSettingOptionsDialog(this, listener ?: SettingChangeListener { _, _ -> }, showPinyin)
