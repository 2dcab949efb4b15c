/*
 * Handles a pick from a PrivilegeRankAdapter row: the argument, if not null, is shown as a User in
 * the default user info dialog, and then the adapter's host screen is told a user was clicked.
 * Every branch of the when does the same, so kind does not change the result.
 */
package com.cylazo.talk.adapter

import android.view.View
import com.cylazo.me.vip.adapter.PrivilegeRankAdapter
import com.cylazo.model.User
import com.cylazo.talk.TalkContributeActivity
import com.cylazo.talk.util.TalkDialogs

class UserPickCallback(private val view: View, private val owner: PrivilegeRankAdapter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A non-null argument that is not a User throws ClassCastException here.
                val user = p1 as User?
                if (user != null) {
                    val context = view.context
                    TalkDialogs.showUserInfoDialogDefault(context, user, "", false, null, 40)
                }
                (owner.host as TalkContributeActivity).onUserClicked()
            }
            1 -> {
                val user = p1 as User?
                if (user != null) {
                    val context = view.context
                    TalkDialogs.showUserInfoDialogDefault(context, user, "", false, null, 40)
                }
                (owner.host as TalkContributeActivity).onUserClicked()
            }
            2 -> {
                val user = p1 as User?
                if (user != null) {
                    val context = view.context
                    TalkDialogs.showUserInfoDialogDefault(context, user, "", false, null, 40)
                }
                (owner.host as TalkContributeActivity).onUserClicked()
            }
            else -> {
                val user = p1 as User?
                if (user != null) {
                    val context = view.context
                    TalkDialogs.showUserInfoDialogDefault(context, user, "", false, null, 40)
                }
                (owner.host as TalkContributeActivity).onUserClicked()
            }
        }
    }
}

/** The screen the ranking adapter lives in, which showed the loading dialog before the user request. */
private val PrivilegeRankAdapter.host get() = activity
