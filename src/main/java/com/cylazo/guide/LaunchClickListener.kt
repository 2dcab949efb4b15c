package com.cylazo.guide

import android.view.View
import com.cylazo.ext.AppUtils
import com.cylazo.model.ActivityLaunch

/**
 * A tap on the launch ad (kind 2, as CallBackDispatcher sets it): the welcome screen goes on to
 * its next screen and the ad's action opens over it.
 */
class LaunchClickListener(
    private val kind: Int,
    private val activity: WelcomeActivity,
    private val launch: ActivityLaunch
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.goNext()
        AppUtils.routeUriDefaultFrom(launch.action ?: "", activity, "启动页", "启动页", 16)
    }
}
