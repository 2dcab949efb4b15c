/*
 * Reacts to a row picked in a debug text-options dialog by saving the choice and updating the
 * matching label on the DebugActivity binding. The dialog position indexes items, so each element
 * must fit the cast of the branch that type selects: a String for 0, a SpeechProviderControlOption
 * for 1, and a CharSequence otherwise.
 */
package com.cylazo.setting.debug

import com.cylazo.setting.DebugActivity
import android.app.Dialog
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.AppContextHolder
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.util.DialogResultCallback
import app.util2.ViewBindings
import speech.provider.SpeechProviderControlOption

/**
 * Type 0 stores the chosen channel, type 1 the speech recognition option,
 * any other type the voice evaluation choice.
 */
class DebugItemSelectListener : DialogResultCallback {
    val type: Int
    val activity: DebugActivity
    val items: ArrayList<Any>

    constructor(items: ArrayList<Any>, activity: DebugActivity, type: Int) {
        this.type = type
        this.items = items
        this.activity = activity
    }

    /**
     * Fixes type to 2, which lands in the else branch.
     */
    constructor(activity: DebugActivity, items: ArrayList<Any>) {
        type = 2
        this.activity = activity
        this.items = items
    }

    override fun onSelected(dialog: Dialog, position: Int) {
        when (type) {
            0 -> {
                StoreChannelUtil.channel = items[position] as String
                // Besides setting the in-memory channel, the name is persisted under
                // "debugChannel" in the "CylaZo" preferences.
                PrefsHelper.putString(0, "CylaZo", "debugChannel", items[position] as String)
                activity.getBinding().channelView.text = items[position] as CharSequence
            }
            1 -> {
                val option = items[position] as SpeechProviderControlOption
                ViewBindings.saveSpeechProviderConfig(option.config)
                activity.getBinding().speechRecognitionView.text = option.title
            }
            else -> {
                val sharedPreferences = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                val editor = sharedPreferences.edit()
                // Stores the row index, not its text, and DebugPickerClickListener reads
                // "user_voice_hand" back as the preselected row.
                editor.putInt("user_voice_hand", position)
                editor.apply()
                activity.getBinding().voiceView.text = items[position] as CharSequence
                // The message is the same whichever row was picked.
                activity.getBinding().voiceLayoutMessage.text = "当前使用声通语音评测"
            }
        }
    }
}
