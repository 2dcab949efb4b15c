/*
 * Applies a result to UserDataActivity by action code. Action 0 takes a User and shows the gender
 * icon for gender "1" or "2". Actions 1 and above take a String block result and pass it to
 * onBlockResult.
 */
package com.cylazo.me

import com.cylazo.R
import com.cylazo.model.User
import ui.ViewUtils

class UserDataUpdater(val activity: UserDataActivity, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val it = p1 as User
                // Any other gender value leaves the icon's image and visibility unchanged.
                if (it.gender == "1") {
                    activity.binding().sexIcon.setImageResource(R.mipmap.talk_follow_sex1)
                    ViewUtils.show(activity.binding().sexIcon)
                } else if (it.gender == "2") {
                    activity.binding().sexIcon.setImageResource(R.mipmap.talk_follow_sex2)
                    ViewUtils.show(activity.binding().sexIcon)
                }
            }
            1 -> {
                // A non-String result here throws ClassCastException.
                val it = p1 as String
                activity.onBlockResult(it)
            }
            else -> {
                val it = p1 as String
                activity.onBlockResult(it)
            }
        }

    }

}
