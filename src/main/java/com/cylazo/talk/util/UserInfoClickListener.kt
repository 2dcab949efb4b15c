package com.cylazo.talk.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.cylazo.follow.FollowActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.model.User
import com.cylazo.talk.TalkChatActivity
import ui.ViewUtils

/**
 * The taps of the user card (TalkDialogs.showUserInfoDialog); each constructor is one control:
 * the avatar and the moments open the user's page, the follow and fans counts (type 2 and 3)
 * the lists of whom they follow and who follows them, the chat button a chat with them. The card
 * closes first. The primary constructor is the follow/fans one.
 */
class UserInfoClickListener(
    val user: User,
    val dialog: Dialog,
    val context: Context,
    val type: Int
) : View.OnClickListener {

    /** The avatar. */
    constructor(dialog: Dialog, context: Context, user: User) : this(user, dialog, context, 0)

    /** The moments count. */
    constructor(dialog: Dialog, user: User, context: Context) : this(user, dialog, context, 1)

    /** The chat button. */
    constructor(user: User, context: Context, dialog: Dialog) : this(user, dialog, context, 4)

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (type) {
            2, 3 -> {
                val bundle = Bundle()
                bundle.putString("uid", user.uid)
                bundle.putInt("type", type - 2)
                ViewUtils.openActivity(context, FollowActivity::class.java, bundle)
            }
            4 -> {
                val bundle = Bundle()
                bundle.putString("receiveUid", user.uid)
                bundle.putString("title", user.nickname ?: "")
                ViewUtils.launchWithBundle(context, TalkChatActivity::class.java, bundle, 12)
            }
            else -> ViewUtils.launchWithExtra(context, "tid", user.uid, UserDataActivity::class.java)
        }
    }
}
