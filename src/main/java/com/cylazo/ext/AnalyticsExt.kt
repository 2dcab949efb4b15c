package com.cylazo.ext

import androidx.datastore.preferences.AnalyticsTracker

/** Logs [event] for this Context, View or Fragment. */
fun Any.trackEvent(event: String) = AnalyticsTracker.logEvent(this, event)

@JvmName("trackEventFor")
fun trackEvent(target: Any?, event: String) = AnalyticsTracker.logEvent(target, event)
