package com.cylazo.ext

import com.cylazo.util.AliyunLogger

/** The log of what the user opened from a list (the deep links of discover's rows), kept with the session's logs. */
object ActionLog {
    @JvmStatic
    val INSTANCE: ActionLog
        get() = this

    fun add(event: String) = AliyunLogger.logInfo("ActionLog", event)
}

/** Activity-side helpers of the discover rows. */
object ActivityExt {
    /** Records [event] (the route about to open) in [log]. */
    @JvmStatic
    fun recordAction(log: ActionLog, event: String) = log.add(event)
}
