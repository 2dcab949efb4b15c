/*
 * Routes a click on the message settings screen by index. Indexes 0 and 6 both call saveSettings,
 * and 5 opens the remind time dialog bound to remindTimeView. Each remaining index flips one
 * switch in mBinding by writing the negation of its current isChecked.
 */
package app.callback2

import android.view.View
import com.cylazo.setting.MessageSettingActivity
import com.cylazo.util.DialogUtil

class MessageSettingClickListener(val activity: MessageSettingActivity, val index: Int):View.OnClickListener {
    override fun onClick(p0: View?) {
        when(index) {
            0 -> {
                activity.saveSettings()
            }
            1 -> {
                activity.mBinding.messageFollowSwitchButton.isChecked = !activity.mBinding.messageFollowSwitchButton.isChecked
            }
            2 -> {
                activity.mBinding.messageSystemSwitchButton.isChecked = !activity.mBinding.messageSystemSwitchButton.isChecked
            }
            3 -> {
                activity.mBinding.messageChatSwitchButton.isChecked = !activity.mBinding.messageChatSwitchButton.isChecked
            }
            4 -> {
                activity.mBinding.remindSwitchButton.isChecked = !activity.mBinding.remindSwitchButton.isChecked
            }
            5 -> {
                DialogUtil.showRemindTimeDialog(activity, activity.mBinding.remindTimeView)
            }
            6 -> {
                activity.saveSettings()
            }
            7 -> {
                activity.mBinding.messageCommentSwitchButton.isChecked = !activity.mBinding.messageCommentSwitchButton.isChecked
            }
            else -> {
                // The else branch catches index 8 and any unmatched value, so an out-of-range
                // index still flips the zan switch rather than doing nothing.
                activity.mBinding.messageZanSwitchButton.isChecked = !activity.mBinding.messageZanSwitchButton.isChecked
            }
        }
    }
}
