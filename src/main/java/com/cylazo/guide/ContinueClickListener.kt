package com.cylazo.guide

import com.cylazo.api.ApiClient

/**
 * The result's button. Coming from the target page with a test level above the learner's current
 * one, the current level moves up to it first; otherwise the guide goes straight on.
 */
class ContinueClickListener(
    private val activity: GuideLevelTestResultActivity,
    private val currentTitle: String,
    private val currentSubTitle: String
) : () -> Unit {

    override fun invoke() {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "levelTestReport_continue", "level", "$currentTitle $currentSubTitle")
        val user = activity.user ?: return
        val testLevel = user.test_level?.toIntOrNull() ?: 1
        val currentLevel = user.current_level?.toIntOrNull() ?: 1
        if (activity.intent.getBooleanExtra("fromTarget", false) && currentLevel < testLevel) {
            val back = GuideHttpCallback(activity, 1)
            val params = ApiClient.buildAuthParams(true)
            params["level"] = "$testLevel"
            back.api = "/v1/spc/switch-level"
            ApiClient.signParams(params)
            back.setParamsLog(params)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().switchSpcLevel(params))
        } else {
            activity.navigateNext()
        }
    }
}
