/*
 * Runs one deferred UI step for the topic room, chosen by kind. The steps are revealing the record
 * view, showing a network-error exit dialog, showing the invite-seat dialog, or, for any other
 * kind, showing text tips.
 */
package com.cylazo.talk

import android.app.Dialog
import android.view.LayoutInflater
import anim.fadeIn
import app.binding2.InviteSeatDialogBinding
import com.cylazo.R
import com.cylazo.medal.adapter.ActionClickListener as AdapterClickListener
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils
import app.checkin.DialogDismissListener as DialogButtonListener
import util.DensityUtils

class TalkTopicTask(
    private val activity: TalkTopicActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = activity.topicBinding.talkTopicView
                // The record view fades in only while no recording is running.
                if (!view.isRecording) {
                    fadeIn(view.binding.talkRecordView)
                }
            }
            1 -> TalkDialogs.showTalkExitDialog(
                activity, true,
                activity.getString(R.string.network_error_msg), "",
                TalkTopicActionListener(activity, 4)
            )
            2 -> {
                // The OK button passes this TalkTopicInitializer of kind 5 to a listener built
                // with 29, while the cancel button gets a dismiss listener built with 21.
                val action = TalkTopicInitializer(activity, 5)
                val binding = InviteSeatDialogBinding.inflate(LayoutInflater.from(activity), null, false)
                val dialog = Dialog(activity)
                // A null nightSwitch falls back to the stored flag, which defaults to false. Night
                // mode hides the background view.
                val nightMode = AppPrefs.nightSwitch
                    ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                if (nightMode) {
                    ViewUtils.gone(binding.inviteSeatMessageBgView)
                }
                val okView = binding.inviteSeatMessageOkView
                // The 26 dp value is converted to pixels for this screen's density before it is
                // passed as the radius.
                val radius = DensityUtils.dpToPx(activity, 26)
                val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#19B0F8", "color")
                com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#19B0F8", drawable, radius, okView, drawable)
                binding.inviteSeatMessageOkView.setOnClickListener(AdapterClickListener(29, action, dialog))
                binding.inviteSeatMessageCancelView.setOnClickListener(DialogButtonListener(dialog, 21))
                TalkDialogs.setupDialogWindow(activity, dialog, binding.root, R.style.anim_center, 0, 0, 17, false)
                // The dialog is shown only while the activity is still alive.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            else -> TalkTopicActivity.showTextTips(activity)
        }
    }
}
