/*
 * Handles a click in a user dialog with one of several actions chosen by mode: open a chat with
 * the user, open their profile, show their follow list, or open the profile with currentItem set
 * to 1. The three-argument constructors are told apart only by parameter order, which fixes the
 * mode to 1, 4 or 0. Modes 2 and 3 need the four-argument constructor.
 */
package com.cylazo.talk.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.me.UserDataActivity
import com.cylazo.model.User
import com.cylazo.talk.TalkChatActivity
import com.cylazo.util.AppSettings
import ui.ViewUtils

class UserDialogClickListener: View.OnClickListener {
    val user: User
    val dialog: Dialog
    val context: Context
    val mode: Int

    constructor(user: User, dialog: Dialog, context: Context, mode: Int) {
        this.mode = mode
        this.user = user
        this.dialog = dialog
        this.context = context
    }

    constructor(dialog: Dialog, context: Context, user: User) {
        this.user = user
        this.dialog = dialog
        this.context = context
        this.mode = 1
    }

    constructor(dialog: Dialog, user: User, context: Context) {
        this.user = user
        this.dialog = dialog
        this.context = context
        this.mode = 4
    }

    constructor(user: User, context: Context, dialog: Dialog) {
        this.user = user
        this.dialog = dialog
        this.context = context
        this.mode = 0
    }


    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                // The chat screen gets the nickname as its title and the uid as receiveUid; the
                // last branch also uses request code 12.
                bundle.putString("title", user?.nickname ?: "")
                bundle.putString("receiveUid", user?.uid.toString())
                ViewUtils.launchActivity(
                    context,
                    TalkChatActivity::class.java,
                    bundle,
                    12
                )
                dialog.dismiss()
            }
            1 -> {
                // Here the dialog is dismissed before the launch, whereas mode 0 launches first
                // and then dismisses.
                dialog.dismiss()
                ViewUtils.launchActivityWithExtra(
                    context,
                    "tid",
                    user.uid.toString(),
                    UserDataActivity::class.java
                )
            }
            2, 3 -> {
                val uid = user?.uid
                // Any value other than "0" hides the relationship. Then only a user whose uid
                // matches the uid stored in preferences gets through; anyone else sees a toast,
                // and the dialog stays open.
                if (user?.hide_relationship != "0"){
                    // the own uid is cached after the first read from the preferences
                    if (AppSettings.cachedUid.isEmpty()){
                        AppSettings.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                    }
                    if (uid != AppSettings.cachedUid){
                        ViewUtils.showToast(context,R.string.hide_relationship)
                        return
                    }
                }
                dialog.dismiss()
                TalkDialogs.showFollowListDialog(context, user?.uid ?: "")
            }
            else -> {
                // This branch covers mode 4 and any other value not matched above.
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putInt("currentItem",1)
                bundle.putString("tid",user.uid)
                ViewUtils.launchActivity(
                    context,
                    UserDataActivity::class.java,
                    bundle,
                    12
                )
            }
        }

    }


}
