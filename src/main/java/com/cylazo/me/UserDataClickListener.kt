/*
 * Dispatches taps on the user profile screen by the action code given at construction. The
 * branches switch ViewPager pages, open chat, send a follow request, open visitor info, moment
 * editing, medals, user info or gifts, or finish the activity. Two branches show a block dialog
 * whose result comes back through UserDataUpdater. Several branches read activity.user, which may
 * be null, and activity.uid, which action 3 compares with the signed-in uid.
 */
package com.cylazo.me

import android.os.Bundle
import android.view.View
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.me.vip.GiftActivity
import com.cylazo.medal.MedalActivity
import com.cylazo.talk.MomentEditActivity
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.ViewsInfoActivity
import com.cylazo.talk.util.TalkDialogs.showBlockUserDialog
import com.cylazo.util.AppSettings
import com.cylazo.api.FollowApi
import ui.ViewUtils

class UserDataClickListener(val activity: UserDataActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.binding().viewPager.currentItem = 1
            1 -> {
                val bundle = Bundle()
                bundle.putString("title", activity.user?.nickname?:"")
                bundle.putString("receiveUid", activity.user?.uid.toString())
                // The chat screen is started with request code 12.
                ViewUtils.launchWithBundle(activity, TalkChatActivity::class.java, bundle,12)
            }
            2 -> {
                activity.user?.let {
                    // The follow request sends the user's uid (empty if null) and current followed
                    // flag; the response goes to SwitchedHttpCallBack with action 23 and this
                    // user.
                    FollowApi.follow(it.uid ?: "", it.followed, SwitchedHttpCallBack(23, activity, it))
                }

            }
            3 -> {
                // the signed-in uid is read from preferences on first use
                if (AppSettings.cachedUid.isEmpty())
                    AppSettings.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                // On the signed-in user's own profile the tap hides the unread badge and opens
                // visitor info. On any other profile it only shows a toast with the displayed view
                // count.
                if(activity.uid==AppSettings.cachedUid){
                    ViewUtils.gone(activity.binding().unreadVisitNumView)
                    ViewUtils.launch(activity, ViewsInfoActivity::class.java, false)
                }else
                    ViewUtils.toast(activity,activity.getString(R.string.views_num)+":"+activity.binding().viewsNumView.text)
            }
            4 -> ViewUtils.launch(activity, MomentEditActivity::class.java, false)
            5 ->
                ViewUtils.launchWithExtra(activity,"tid",activity.uid,MedalActivity::class.java)
            6 -> activity.finish()
            7 -> {
                // Actions 7 and 8 show the same dialog and differ only in UserDataUpdater action 1
                // or 2, which that class handles the same way.
                showBlockUserDialog(activity, activity.uid, "user", "", activity.user?.block, UserDataUpdater(activity, 1))
            }
            8 -> {
                showBlockUserDialog(activity, activity.uid, "user", "", activity.user?.block, UserDataUpdater(activity, 2))
            }
            // Actions 9 and 10 both open UserInfoActivity.
            9 -> ViewUtils.launch(activity, UserInfoActivity::class.java, false)
            10 -> ViewUtils.launch(activity, UserInfoActivity::class.java, false)
            11 -> {
                // GiftActivity receives the shown profile's uid under the "uid" extra.
                ViewUtils.launchWithExtra(activity,"uid",activity.uid,GiftActivity::class.java)
            }
            else -> activity.binding().viewPager.currentItem = 0
        }
    }

}
