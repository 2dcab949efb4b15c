/*
 * Result callback for TalkWordActivity, with the meaning of its argument fixed by mode. Mode 0
 * finishes on state 2. Modes 1 and 2 bind the topic model returned by the join and word-match
 * requests from TalkWordMatchTask, store its group id and join that room with "0" or "1". Mode 2
 * also schedules the timeout check. Modes 3 and 5 finish, mode 4 shows a user-info dialog, and any
 * other mode may relaunch the activity before finishing.
 */
package com.cylazo.talk

import com.cylazo.ext.nextAction
import com.cylazo.model.TalkModel
import com.cylazo.model.User
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity

class TalkWordResultCallback(
    private val activity: TalkWordActivity,
    private val mode: Int
) : (Any?) -> kotlin.Unit {
    override fun invoke(arg1: Any?) {
        when (mode) {
            0 -> {
                val state = arg1 as Int
                if (state == 2) {
                    activity.finish()
                }
            }
            1 -> {
                // Mode 1 accepts a null model and does nothing with it, while mode 2 casts to a
                // non-null TalkModel and throws on null.
                val model = arg1 as TalkModel?
                if (model != null) {
                    activity.binding.talkWordView.bindModel(model)
                    model.duration
                    if (!model.group_id.isNullOrEmpty()) {
                        // Only a non-empty group_id replaces groupId, and the view's copy is
                        // updated with it.
                        activity.groupId = model.group_id ?: ""
                        activity.binding.talkWordView.groupId = activity.groupId
                        TalkSocketManager.joinRoom(model.group_id ?: "", "0")
                    }
                }
            }
            2 -> {
                val model = arg1 as TalkModel
                activity.binding.talkWordView.bindModel(model)
                model.duration
                if (!model.group_id.isNullOrEmpty()) {
                    activity.groupId = model.group_id ?: ""
                    activity.binding.talkWordView.groupId = activity.groupId
                    TalkSocketManager.joinRoom(model.group_id ?: "", "1")
                }
                // A null timeout counts as 0 and schedules nothing; 30 schedules TalkWordMatchTask
                // mode 1 after 30000 ms.
                val matchTimeout = model.match_timeout ?: 0
                if (matchTimeout > 0) {
                    activity.nextAction(matchTimeout * 1000L, TalkWordMatchTask(activity, 1))
                }
            }
            3 -> {
                activity.finish()
            }
            4 -> {
                val user = arg1 as User?
                if (user != null) {
                    TalkDialogs.showUserInfoDialogDefault(activity, user, activity.groupId, false, null, 40)
                }
                // The loading dialog is dismissed whether or not a user came back.
                activity.dismissLoadingDialog()
            }
            5 -> {
                activity.finish()
            }
            else -> {
                val type = arg1 as Int
                // Type 0 opens a fresh TalkWordActivity before this one finishes; any other type
                // only finishes.
                if (type == 0) {
                    activity.openActivity(TalkWordActivity::class.java, false)
                }
                activity.finish()
            }
        }
    }
}
