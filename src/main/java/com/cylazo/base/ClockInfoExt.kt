package com.cylazo.base

import com.cylazo.util.AppSettings
import org.json.JSONObject

/**
 * Today's check-in info (/v2/clock/info, as [JSONObject]) for a screen that asks whether today's
 * study goal is reached (CylaZoBaseActivity.checkTodayFinished): a finished day is recorded once
 * (later checks then answer false without asking), and [back] hears whether it is finished.
 * [extra] is not read.
 */
fun JSONObject.asyncData(activity: CylaZoBaseActivity, extra: Any?, back: (Boolean) -> Unit) {
    val finished = optInt("finished", 0) > 0
    if (finished) {
        AppSettings.saveFinishedTodayTime()
    }
    back(finished)
}
