/*
 * Handles taps on the two reward entries of the action-plan screen. Type 0 claims the check-in
 * reward. Any other type claims the study reward, but only after activity.todayFinished is true.
 * In both cases a stored visitor flag of 1 sends the user to register instead of claiming.
 */
package com.cylazo.me

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.ext.startBindAccount as startBindRegister
import com.cylazo.model.ClockGains
import ui.ViewUtils

class GainsClickListener(val activity: ActionPlanActivity,
                         val gains: ClockGains,
                         val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Visitors have to register before they can check in
                if (com.huawei.hms.adapter.PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1) {
                    activity.startBindRegister()
                } else {
                    AnalyticsTracker.logEvent(activity, "goalPlan_checkin")
                    // The view argument is the entry to hide after a claim, and the last argument
                    // is false here but true for the study reward.
                    activity.receiveGains(gains.id, activity.binding().gainsCheckIn, gains.coin, false)
                }
            }
            else -> {
                if (activity.todayFinished) {
                    if (com.huawei.hms.adapter.PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1) {
                        activity.startBindRegister()
                    } else {
                        AnalyticsTracker.logEvent(activity, "goalPlan_click_streakCoin")
                        activity.receiveGains(gains.id, activity.binding().gainsStudy30, gains.coin, true)
                    }
                } else {
                    // Until the day is finished, the tap just repeats the text already shown in
                    // study30Message.
                    ViewUtils.toast(activity, activity.binding().study30Message.text.toString())
                }
            }
        }
    }

}
