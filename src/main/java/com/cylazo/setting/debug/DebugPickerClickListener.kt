/*
 * Opens a text options dialog over items when a view is clicked, preselects the current choice and
 * passes a DebugItemSelectListener that saves the pick. The constructor argument order alone
 * decides the mode: (items, activity) gives type 0, the channel flow, and (activity, items) gives
 * type 1, whose listener is built with type 2, the voice flow.
 */
package com.cylazo.setting.debug

import com.cylazo.setting.DebugActivity
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.util.DialogUtil

/**
 * Type 0 opens the channel picker, any other type the voice evaluation picker.
 */
class DebugPickerClickListener : View.OnClickListener {
    val type: Int
    val activity: DebugActivity
    val items: ArrayList<Any>

    constructor(activity: DebugActivity, items: ArrayList<Any>) {
        type = 1
        this.activity = activity
        this.items = items
    }

    constructor(items: ArrayList<Any>, activity: DebugActivity) {
        type = 0
        this.items = items
        this.activity = activity
    }

    /** The picker rows as the text options dialog takes them (channel or voice names). */
    @Suppress("UNCHECKED_CAST")
    private val names: ArrayList<String> get() = items as ArrayList<String>

    override fun onClick(v: View?) {
        when (type) {
            // If the current channel is not in items, indexOf yields -1 as the preselected index.
            0 -> DialogUtil.showTextOptionsDialog(
                items.indexOf(StoreChannelUtil.getChannel()),
                activity,
                names,
                DebugItemSelectListener(
                    items,
                    activity,
                    0
                )
            )
            else -> DialogUtil.showTextOptionsDialog(
                PrefsHelper.getInt(0, 0, "CylaZo", "user_voice_hand"),
                activity,
                names,
                DebugItemSelectListener(
                    activity,
                    items
                )
            )
        }
    }
}
