package com.cylazo.course

import android.view.View
import com.cylazo.main.view.SettingChangeListener
import com.cylazo.util.showSetting

/** Clicks of the lesson word screens' option buttons; kind 8 opens the word settings (pinyin, signal, English) on WordActivity. */
class OptionsItemTask(
    private val kind: Int,
    private val activity: WordActivity,
    private val listener: SettingChangeListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            8 -> activity.showSetting(listener)
        }
    }
}
