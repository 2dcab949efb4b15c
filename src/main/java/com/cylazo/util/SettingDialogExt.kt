package com.cylazo.util

import android.content.Context
import com.cylazo.main.view.SettingChangeListener

/** Shows the reading settings dialog (= DialogUtil.showSettingOptionsDialog); [showPinyin] offers the pinyin row. */
fun Context.showSetting(listener: SettingChangeListener, showPinyin: Boolean = true) =
    DialogUtil.showSettingOptionsDialog(this, listener, showPinyin)
