/*
 * Handles one talk-topic message on TalkTopicActivity, with the kind of handling fixed by the mode
 * at construction; the secondary constructor picks mode 2. Modes 0 and 1 store the topic's timing
 * on the activity and then start the countdown in a coroutine on its lifecycleScope. Mode 0 first
 * fades the room's views in, while mode 1 replaces the user list and plays divisionAnim before the
 * countdown. The other modes show the diamond dialog, pass the message to handleMessage, show the
 * exit dialog or praise the sender.
 */
package com.cylazo.talk

import android.app.Dialog
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.template.MultiActionFunction
import com.cylazo.model.TalkMessage
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.AppSettings as AppPrefs
import anim.fadeIn
import ui.hide as gone
import ui.show as visible
import app.binding2.DialogTalkSeatValueBinding
import kotlinx.coroutines.launch

class TalkMessageTask(private val activity: TalkTopicActivity, private val message: TalkMessage, private val mode:Int): Runnable {
    constructor(message: TalkMessage, activity: TalkTopicActivity):this(activity, message, 2)

    override fun run() {
        when (mode) {
            0 -> {
                // 已经开始
                if (message.data == null || message.data?.start_at == null) {
                    System.currentTimeMillis()
                }
                // Without expire_at, the expiry is one minute from now in milliseconds, so
                // 1,000,000 becomes 1,060,000. A missing countdown_time or online_interval becomes
                // -1.
                activity.expireAt = message.data?.expire_at ?: (System.currentTimeMillis() + 60 * 1000)
                activity.countdownTime = message.data?.countdown_time ?: -1
                activity.onlineInterval = message.data?.online_interval ?: -1

                val talkTopicView = activity.binding.talkTopicView
                talkTopicView.binding.run {
                    fadeIn(topicInfoLayout)
                    fadeIn(topicTransView)
                    fadeIn(talkMessageView)
                    fadeIn(joinTheTopicBtnView)
                    // The contribution list and the gift views appear only when the topic view
                    // allows them; otherwise they are set gone.
                    if (talkTopicView.showContributeList) fadeIn(contributeView) else contributeView.gone()
                    if(talkTopicView.showGift){
                        fadeIn(talkGiftView)
                        talkGiftViewEmpty.visible()
                    }else{
                        talkGiftViewEmpty.gone()
                    }
                    joinTheTopicBtnView.tag = 1
                }


                activity.dismissProgress()

                // The countdown starts after the views fade in and progress is dismissed. The
                // coroutine is bound to the activity's lifecycle, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { onWatchStart(activity) }
            }
            1 -> {
                activity.dismissProgress()
                val users = activity.users
                // 开始
                if (message.data == null || message.data?.start_at == null) {
                    System.currentTimeMillis()
                }
                activity.expireAt = message.data?.expire_at ?: (System.currentTimeMillis() + 60 * 1000)
                activity.countdownTime = message.data?.countdown_time?:-1
                activity.onlineInterval = message.data?.online_interval?:-1
                // Only a non-empty user list replaces the current one, and refreshUsers runs only
                // after that replacement; a null or empty list keeps the users as they were.
                message.data?.users?.let {
                    if(it.isNotEmpty()) {
                        users.clear()
                        users.addAll(it)
                        activity.refreshUsers()
                    }
                }
                activity.lifecycleScope.launch { onStart(activity) }
            }
            2 -> {
                // A missing diamond_num is shown as 0 and is also passed as 0 to the OK action.
                val diamondNum = message.data?.diamond_num?:0
                val num = diamondNum.toString()
                val action = MultiActionFunction(message, diamondNum, activity, 2)
                val bind = DialogTalkSeatValueBinding.inflate(LayoutInflater.from(activity), null, false)
                val dialog = Dialog(activity)
                // cached night switch, otherwise read from preferences
                val nightMode = AppPrefs.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                if(nightMode) {
                    bind.dialogTalkSeatBgView.gone()
                }
                bind.dialogTalkSeatValueNum.text = num

                // The OK button runs the MultiActionFunction built above, and the dialog is passed
                // along with it.
                bind.dialogTalkSeatValueOk.setOnClickListener(TalkClickListener(0, action, dialog))
                TalkDialogs.setupDialogWindow(activity, dialog, bind.root, R.style.anim_center, 0, 0, 17, true)
                // Showing a dialog on a finishing or destroyed activity can throw, so the dialog
                // is shown only while the activity is alive.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            3 -> {
                activity.handleMessage(message)
            }
            4 -> {
                // The exit dialog receives whether the user has joined, the message text and the
                // sender's nickname; its choices go to TalkTopicActionListener in mode 5.
                TalkDialogs.showTalkExitDialog(activity, activity.hasJoined, message.message, message.data?.user?.nickname, TalkTopicActionListener(activity, 5))
            }
            else -> {
                activity.binding.talkResultView.praise(message.data?.user?.uid?:"")
            }
        }
    }

    /** Watching a topic already running (mode 0): its countdown runs on the time view. */
    private suspend fun onWatchStart(activity: TalkTopicActivity) {
        activity.startCountdown()
    }

    /** The topic starting (mode 1): the matching gives way to the room (divisionAnim), then its countdown runs on the time view. */
    private suspend fun onStart(activity: TalkTopicActivity) {
        activity.binding.talkTopicView.divisionAnim()
        activity.startCountdown()
    }
}
