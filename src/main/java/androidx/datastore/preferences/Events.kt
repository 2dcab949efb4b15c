package androidx.datastore.preferences

import android.content.Context

/** Logs the analytics [event] from this screen (the app's event log, as a_2.G). */
fun Context.onEvent(event: String) = a_2.G(this, event)
