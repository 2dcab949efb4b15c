/*
 * Click handler for the talk page whose mode picks the target: 0 opens the user data screen with
 * the cached uid as "tid", 1 starts a VIP action, and any other value opens TalkSessionActivity.
 */
package com.cylazo.talk.fragment

import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.talk.TalkSessionActivity
import com.cylazo.util.AppSettings
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity

class TalkFragmentClickListener(val fragment: TalkFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A detached fragment has no context, so the click then does nothing.
                fragment.context?.run {
                    // The uid is read from preferences only while the cached copy is empty; if
                    // preferences hold none either, the screen still opens with an empty tid.
                    if (AppSettings.cachedUid.isEmpty()) {
                        AppSettings.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                    }
                    launchActivity("tid", AppSettings.cachedUid, UserDataActivity::class.java)
                }
            }
            1 -> {
                fragment.showVipAction(null, VipActionFunction(11))
            }
            else -> {
                fragment.context?.run {
                    openActivity(TalkSessionActivity::class.java, false)
                }
            }
        }
    }
}
