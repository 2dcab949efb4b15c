package com.cylazo.talk.util

import android.view.View

/** Delayed view steps of the talk tab. */
object ViewDelay {

    /** Runs [action] on [view]'s thread after [delayMillis] (dropped if the view is gone by then). */
    @JvmStatic
    fun runAfter(view: View, delayMillis: Long, action: () -> Any?) {
        view.postDelayed({ action() }, delayMillis)
    }
}
