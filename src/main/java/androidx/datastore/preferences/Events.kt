package androidx.datastore.preferences

import android.content.Context

/** Logs the analytics [event] from this screen (the app's event log). */
fun Context.onEvent(event: String) = AnalyticsTracker.logEvent(this, event)
