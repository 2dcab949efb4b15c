/*
 * Serves as a callback for the start screen, with type choosing the job. Type 0 handles the start
 * tap: it logs the entrance and either logs in again with the last account or opens the login type
 * chooser. Any other type receives a BaseSetting and shows its intro text.
 */
package com.cylazo.me

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.model.BaseSetting

class LoginStartFunction(val activity: LoginStartActivity, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val v = p1 as View
                AnalyticsTracker.logEvent(activity, "Entrance_start")
                // Only the presence of lastLogin decides here; its contents are not checked.
                if (activity.lastLogin != null) {
                    activity.loginWithLast()
                } else {
                    activity.openLoginType(null)
                }
            }
            else -> {
                // A null setting or null intro leaves the intro view empty.
                p1 as BaseSetting?
                activity.binding().introView.text = p1?.intro?:""
            }
        }
    }

}
