package com.cylazo.ext

import androidx.datastore.preferences.AnalyticsTracker

/** Logs the analytics [event] for the app (no screen named: Firebase's application context). */
fun EventTracker(event: String) = AnalyticsTracker.logEvent(event, null as Map<String, *>?)
