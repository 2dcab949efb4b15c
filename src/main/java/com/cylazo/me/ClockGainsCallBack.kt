/*
 * Handles the server reply to a reward claim on the action-plan screen. A reply with error 0 hides
 * the tapped reward view, animates the coin counter by coin, and logs a success event when
 * showSuccessLog is set. The reply's message is toasted whether or not the claim succeeded.
 */
package com.cylazo.me

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.api.HttpCallBack
import com.cylazo.model.ClockGainsMessage
import ui.ViewUtils

class ClockGainsCallBack(val activity: ActionPlanActivity, val view: View, val coin: Int, val showSuccessLog: Boolean): HttpCallBack<Any?>(activity) {

    override fun end() {
        activity.isSwipeBackEnabled = false
    }

    override fun success(data: Any?) {
        // Any other reply type throws ClassCastException here.
        data as ClockGainsMessage
        if(data.error == 0){
            ViewUtils.gone(view)
            activity.binding().coinView.animateCoin(coin, 800)
            if(showSuccessLog) {
                AnalyticsTracker.logEvent(activity, "goalPlan_click_streakCoin_success")
            }
        }
        ViewUtils.toast(activity, data.message)
    }
}
