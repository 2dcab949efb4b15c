/*
 * Click handler for the chat settings screen, and mode decides what it does. Mode 0 asks the user
 * to confirm unblocking and passes the answer to ConfirmDialogCallback in mode 0. Modes 1 and 2
 * report or block the receiving user, and do nothing when the user or uid is missing. Other modes
 * open a bottom dialog. Its confirm button runs TalkChatSettingLoadTask in mode 1, which deletes
 * the session's messages through the socket manager.
 */
package com.cylazo.talk

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.medal.adapter.ActionClickListener
import app.checkin.DialogDismissListener
import app.binding2.DialogTalkSessionDelBinding
import com.cylazo.talk.util.TalkDialogs

class TalkChatSettingClickListener(
    val activity: TalkChatSettingActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = activity
        when (mode) {
            0 -> {
                TalkDialogs.showBlackConfirmDialog(activity, activity.getString(R.string.black_user_out_msg), activity.getString(R.string.remove), ConfirmDialogCallback(activity, 0))
            }

            1 -> {
                val receiveUser = activity.sessionDetail?.data?.receiveUser ?: return
                val uid = receiveUser.uid ?: return
                TalkDialogs.showReportUserDialog(activity, uid, "user", "")
            }

            2 -> {
                val receiveUser = activity.sessionDetail?.data?.receiveUser ?: return
                val uid = receiveUser.uid ?: return
                TalkDialogs.showBlackConfirmDialog(activity, null, null, TalkActionHandler(6, activity, uid))
            }

            else -> {
                // Ask before clearing the session's messages
                val blockBack = TalkChatSettingLoadTask(activity, 1)
                // Inflated without a parent, because the root is given to setupDialogWindow as the
                // dialog's content.
                val binding = DialogTalkSessionDelBinding.inflate(LayoutInflater.from(activity), null, false)
                val dialog = Dialog(activity)
                binding.talkSessionDelTitle.text = activity.getString(R.string.session_clear_msg)
                binding.talkSessionDelOk.setOnClickListener(ActionClickListener(26, blockBack, dialog))
                // Cancel only dismisses the dialog; nothing is sent.
                binding.talkSessionDelCancel.setOnClickListener(DialogDismissListener(dialog, 12))
                TalkDialogs.setupDialogWindow(activity, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                // Showing a dialog on a finishing or destroyed activity throws, so it is skipped.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
        }
    }
}
