package com.cylazo.talk.util

import com.cylazo.talk.TalkRoomBaseActivity
import com.cylazo.util.AppSettings

/** Talk user helpers of the rooms. */
object TalkUserUtil {

    /**
     * A tap on a user in a room (the result view, the seats): loads the user [uid] and shows the
     * user card, with the room's admin actions for the room owner.
     */
    @JvmStatic
    fun showUserCard(activity: TalkRoomBaseActivity, uid: String) {
        activity.showLoadingDialog()
        TalkUserApi.loadUserView(uid) { user ->
            activity.dismissLoadingDialog()
            if (user != null && !activity.isFinishing && !activity.isDestroyed) {
                TalkDialogs.showUserInfoDialog(activity, user, activity.groupId, activity.isOwner, uid == AppSettings.getUid()) { }
            }
        }
    }
}
