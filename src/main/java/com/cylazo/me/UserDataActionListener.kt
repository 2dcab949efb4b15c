/*
 * Routes taps on a user profile by action code. Action 0 enlarges the background image, 1 opens
 * the avatar in ImageViewActivity, and 2 and 3 open relation lists with type 0 or 1. Any other
 * code shows a toast with the like count.
 */
package com.cylazo.me

import android.view.View
import com.cylazo.R
import com.cylazo.base.ImageViewActivity
import com.cylazo.ext.showBigImage
import com.cylazo.model.User
import ui.ViewUtils

class UserDataActionListener(val activity: UserDataActivity, val user: User, val action: Int) : View.OnClickListener {
    /**
     * This constructor takes its arguments in swapped order and fixes the action at 1, the avatar
     * viewer.
     */
    constructor(user: User, activity: UserDataActivity) : this(activity, user, 1)

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.showBigImage(user.background ?: "", activity.binding().headImageView)
            1 -> {
                // With no avatar, the tap does nothing.
                user.avatar?.let {
                    ViewUtils.launchWithExtra(activity, "image", it, ImageViewActivity::class.java)
                }

            }
            2 -> activity.showRelationList(user, 0)
            3 -> activity.showRelationList(user, 1)
            else -> {
                // A null zan_num is shown as 0 in the formatted message.
                ViewUtils.toast(activity, String.format(activity.getString(R.string.get_zan_msg), (user.zan_num?:0).toString()))
            }
        }

    }

}
