/*
 * Turns a Unix timestamp in seconds into a relative label. Depending on age, the label is a now
 * string, a count of minutes or hours through localized format resources, a month/day time, or a
 * full date with the year.
 */
package com.cylazo.util

import com.cylazo.R
import com.cylazo.base.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * Loaded lazily, so the application context is read only on the first call that needs the
     * string.
     */
    private val timeNow by lazy { App.getContext().getString(R.string.time_now) ?: "" }
    private val timeFormat1 by lazy { App.getContext().getString(R.string.time_format_1) ?: "" }
    private val timeFormat2 by lazy { App.getContext().getString(R.string.time_format_2) ?: "" }
    private val timeShortFormat = SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH)
    private val timeYearFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
    /**
     * Example: a time 5400 seconds ago gives h = 5400, which is at least 3600 and below 86400, so
     * timeFormat2 receives 5400 / 3600 = 1; anything under 60 seconds returns timeNow.
     */
    fun formatTimeAgo(time: Long): String {
        if (time <= 0) return ""
        try {
            val h = (System.currentTimeMillis() / 1000) - time
            // Timestamps in the future give an empty string, as do zero or negative inputs above.
            if (h < 0) return ""
            val s = if (h >= 60) {
                if (h < 3600) String.format(timeFormat1, h / 60)
                else if (h < 24 * 3600) String.format(timeFormat2, h / 3600)
                else if (h < 365 * 24 * 3600) timeShortFormat.format(Date(time * 1000))
                else timeYearFormat.format(Date(time * 1000))
            } else {
                timeNow
            }
            return s
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

}
