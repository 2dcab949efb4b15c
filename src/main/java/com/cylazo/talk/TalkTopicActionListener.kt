/*
 * Receives results from dialogs, network calls and timers on the topic screen and applies them to
 * the TalkTopicActivity, with the branch number deciding how p1 is read. Branch 0 handles the
 * minimize or leave choices. Branches 1 and 2 apply loaded or matched topic data and join the
 * socket room, and the remaining branches end the screen. Branch 2 also schedules
 * TalkTopicInitializer branch 3 for when the match timeout runs out.
 */
package com.cylazo.talk

import android.content.Context
import android.content.Intent
import android.provider.Settings
import stack.ActivityStack
import com.cylazo.R
import com.cylazo.ext.nextAction
import com.cylazo.main.MainActivity
import com.cylazo.model.TalkModel
import com.cylazo.service.ZalbeTroService
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import ui.ViewUtils

class TalkTopicActionListener(
    val activity: TalkTopicActivity,
    val branch: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val b = activity
        val e = branch
        when (e) {
            0-> {
                val action = p1 as Int
                when(action) {
                    1 -> {
                        // Without overlay permission the user gets a toast and a dialog routed to
                        // TalkTopicInitializer branch 4. With permission, the task moves to the
                        // background and ZalbeTroService is bound, with serviceBound recording
                        // whether binding succeeded.
                        if (!Settings.canDrawOverlays(b)) {
                            ViewUtils.showToast(b, R.string.get_permission)
                            TalkDialogs.showMessageDialog(b, b.getString(R.string.window_permission), b.getString(R.string.ok), TalkTopicInitializer(b, 4))
                        } else {
                            b.moveTaskToBack(true)
                            val intent = Intent(b, ZalbeTroService::class.java)
                            b.serviceBound = b.bindService(intent, b.serviceConnection, Context.BIND_AUTO_CREATE)
                        }
                    }
                    2 -> {
                        val activityStack = ActivityStack.getInstance()
                        // MainActivity is opened first only when the activity stack holds no
                        // instance of it.
                        if (activityStack.find(MainActivity::class.java) == null) {
                            ViewUtils.openActivity(b, MainActivity::class.java, true)
                        }
                        b.finish()
                    }
                }
            }
            1 -> {
                val model = p1 as TalkModel?
                TalkTopicActivity.run {
                    model?.data?.let { b.binding.talkTopicView.setTopicInfo(it) }
                    // groupId changes only for a non-empty group_id; otherwise setGroupId below
                    // still runs with the previous value, and this path joins with "0" where a
                    // match joins with "1".
                    if (!model?.group_id.isNullOrEmpty()) {
                        b.groupId = model?.group_id ?: ""
                        TalkSocketManager.joinRoom(model?.group_id ?: "", "0")
                    }
                    b.binding.talkTopicView.setGroupId(b.groupId)
                    // The loading dialog is dismissed here only when no model arrived.
                    if (model == null) {
                        b.dismissLoadingDialog()
                    }
                }
            }
            2 -> {
                // 匹配成功
                val model = p1 as TalkModel
                TalkTopicActivity.run {
                    model.data?.let { b.binding.talkTopicView.setTopicInfo(it) }
                    b.binding.talkTopicView.setMatchMessage(model.message)
                    if (!model.group_id.isNullOrEmpty()) {
                        b.groupId = model.group_id ?: ""
                        TalkSocketManager.joinRoom(model.group_id ?: "", "1")
                    }
                    b.binding.talkTopicView.setGroupId(b.groupId)
                    // match_timeout is in seconds, so 15 schedules TalkTopicInitializer branch 3
                    // after 15000 ms; a zero, negative or null value schedules nothing.
                    model.match_timeout?.let {
                        if (it>0) {
                            b.nextAction(it * 1000L, TalkTopicInitializer(b, 3))
                        }
                    }
                }
            }
            3->{
                // The cast throws ClassCastException if p1 is not an Int, and the value is not
                // used otherwise.
                p1 as Int
                TalkTopicActivity.run {
                    b.finish()
                }
            }
            4-> {
                p1 as Int
                b.finish()
            }
            else-> {
                val action = p1 as Int
                // Trace: -1 finishes in every state. Once joined, only 0 finishes. Before joining,
                // 1 finishes and other non-zero values do nothing, while 0 reopens
                // TalkTopicActivity and then finishes this one.
                if (action == -1) {
                    b.finish()
                } else if (b.hasJoined) {
                    if (action == 0) {
                        b.finish()
                    }
                } else if (action != 0) {
                    if (action == 1) {
                        b.finish()
                    }
                } else {
                    ViewUtils.openActivity(b, TalkTopicActivity::class.java, true)
                    b.finish()
                }
            }
        }
    }
}
