/*
 * Handles two results for a seat user in a talk topic. Kind 0 takes a fetched User and opens the
 * user info dialog, passing a kind-1 callback that receives the action chosen there. The two
 * public constructors differ only in argument order, and that order selects the kind.
 */
package com.cylazo.talk

import com.cylazo.R
import com.cylazo.model.TalkUser
import com.cylazo.model.User
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager

class TalkUserCallback private constructor(
    private val kind: Int,
    private val talkUser: TalkUser,
    private val activity: TalkTopicActivity
) : Function1<Any?, Unit> {

    constructor(activity: TalkTopicActivity, talkUser: TalkUser) : this(0, talkUser, activity)

    constructor(talkUser: TalkUser, activity: TalkTopicActivity) : this(1, talkUser, activity)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val b = result as User?
                val c = activity
                // A null user opens no dialog, but the loading dialog is dismissed either way.
                b?.let {
                    TalkDialogs.showUserInfoDialogDefault(
                        c,
                        it,
                        c.groupId,
                        c.isOwner,
                        TalkUserCallback(talkUser, c),
                        16
                    )
                }
                c.dismissLoadingDialog()
            }
            else -> {
                val o = result as Int
                val b = talkUser
                val c = activity
                // Action 1 makes the user leave the seat by uid and group, and action 2 asks for
                // confirmation first. Any other value does nothing.
                if (o == 1) {
                    TalkSocketManager
                        .leaveSeat("${b.uid}", c.groupId)
                } else if (o == 2) {
                    TalkDialogs.showYesNoDialog(
                        c,
                        c.getString(R.string.owner_out_msg),
                        TalkInvokeTask(2, b, c)
                    )
                }
            }
        }
    }
}
