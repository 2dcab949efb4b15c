/*
 * Handles the results of the chat settings screen, and mode decides what it does. Mode 0 gets a
 * confirm dialog's choice. When the choice is 1, it asks TalkUserApi to change the receiving
 * user's block state and passes a new instance in mode 1 to receive that result. Mode 1 gets a
 * string result. On "0" it clears the block and follow state and swaps the unblock button for the
 * follow controls. Any other mode stores the block value it gets, shows a toast and refreshes the
 * activity.
 */
package com.cylazo.talk

import ui.ViewUtils
import com.cylazo.R
import com.cylazo.talk.util.TalkUserApi

class ConfirmDialogCallback(
    val activity: TalkChatSettingActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(target: Any?): Unit {
        when (mode) {
            0 -> {
                // The cast throws if the dialog passes anything other than an Int.
                if (target as Int == 1) {
                    // A missing session, user or uid gives an empty uid; the call is still made.
                    val uid = activity.sessionDetail?.data?.receiveUser?.uid ?: ""
                    TalkUserApi.setUserBlocked(activity, uid, ConfirmDialogCallback(activity, 1), false)
                }
                return Unit
            }

            1 -> {
                if (target as String? != "0") {
                    return Unit
                }
                activity.sessionDetail?.data?.receiveUser?.block = "0"
                activity.sessionDetail?.data?.receiveUser?.followed = 0
                activity.binding.chatSettingFollowBtn.bindUser(activity.sessionDetail?.data?.receiveUser)
                ViewUtils.hide(activity.binding.chatSettingBlackBtnView)
                ViewUtils.show(activity.binding.chatSettingFollowBtn)
                ViewUtils.show(activity.binding.chatSettingBlockLayout)
                return Unit
            }

            else -> {
                val block = target as String? ?: return Unit
                activity.sessionDetail?.data?.receiveUser?.block = block
                activity.sessionDetail?.data?.receiveUser?.block = block
                // "1" means the user is now blocked; any other value clears the follow flag and
                // shows a toast with the user's nickname.
                if (block == "1") {
                    ViewUtils.showToastMessage(activity, activity.getString(R.string.black_user_in_msg))
                } else {
                    activity.sessionDetail?.data?.receiveUser?.followed = 0
                    val message = String.format(activity.getString(R.string.black_user_out_format), activity.sessionDetail?.data?.receiveUser?.nickname ?: "")
                    ViewUtils.showToastMessage(activity, message)
                }
                activity.refreshView()
                return Unit
            }
        }
    }
}
