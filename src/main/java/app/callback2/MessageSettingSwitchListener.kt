/*
 * Reacts to a switch toggle by writing 1 or 0 into the field of activity.mDataNotifySetting chosen
 * by index. Every write is null-safe, so when mDataNotifySetting is null nothing is stored, but
 * the visibility changes still run. Index 0 also shows or hides the remind time row and, when the
 * remind switch is tagged 1, sends remind_type to /v1/remind/user/record.
 */
package app.callback2

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.setting.MessageSettingActivity
import com.cylazo.sparring.adapter.SparringCallback
import ui.ViewUtils
import widget.SwitchListener

class MessageSettingSwitchListener(val activity: MessageSettingActivity,  val index: Int):SwitchListener {
    override fun onCheckedChanged(isChecked: Boolean) {
        when (index) {
            0 -> {
                activity.mDataNotifySetting?.remind_type = if (isChecked) 1 else 0
                ViewUtils.setVisible(activity.mBinding.remindTimeLayout, isChecked)
                // The tag is compared by boxed equality, so only an Integer tag of 1 sends the
                // request; any other tag, or no tag, keeps the change local.
                if (activity.mBinding.remindSwitchButton.tag == 1) {
                    // Report the new remind state to the server
                    val remindType = activity.mDataNotifySetting?.remind_type?.toString()
                    val back: HttpCallBack<*> = SparringCallback(22)
                    val map = ApiClient.buildAuthParams(true)
                    // When the setting is null, remindType is null and the request goes out
                    // without remind_type.
                    if (!remindType.isNullOrEmpty()) {
                        map.put("remind_type", remindType)
                    }
                    back.setApi("/v1/remind/user/record")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().recordUserRemind(map))
                }
            }
            1 -> {
                activity.mDataNotifySetting?.all_type = if(isChecked) 1 else 0
                // Reads the stored value back instead of isChecked. With a null setting, null == 1
                // is false, so the layout stays hidden even when the switch is on.
                ViewUtils.setVisible(activity.mBinding.messageOtherLayout, activity.mDataNotifySetting?.all_type==1)
            }
            2 -> {
                activity.mDataNotifySetting?.comment_type = if (isChecked) 1 else 0
            }
            3 -> {
                activity.mDataNotifySetting?.zan_type = if (isChecked) 1 else 0
            }
            4 -> {
                activity.mDataNotifySetting?.follow_type = if(isChecked) 1 else 0
            }
            5 -> {
                activity.mDataNotifySetting?.system_type = if(isChecked) 1 else 0
            }
            else -> {
                activity.mDataNotifySetting?.chat_type = if(isChecked) 1 else 0
            }
        }
    }
}
