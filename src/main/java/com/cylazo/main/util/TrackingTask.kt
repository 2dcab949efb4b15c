package com.cylazo.main.util

import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.base.App
import com.cylazo.model.UserAppConfig

/**
 * Told the app config once it is at hand (cached or fetched) for a settings screen opened from
 * [from]: the config is kept as the current one and the screen's opening is logged under [from].
 */
class TrackingTask(private val from: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        val appConfig = config as? UserAppConfig ?: return
        LauncherIconUtil.config = appConfig
        if (from.isNotEmpty()) {
            AnalyticsTracker.logEvent(App.instance, from)
        }
    }
}
