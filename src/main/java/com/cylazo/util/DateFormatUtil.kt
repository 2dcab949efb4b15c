/*
 * Turns epoch-second timestamps into display strings. getRelativeTime picks one of four outputs by
 * elapsed time: a localized "now" string, a minutes template, an hours template, or one of the
 * shared formatters. The context-taking formatTime and formatDate only delegate to it. The
 * single-argument formatTime always prints the absolute date and time.
 */
package com.cylazo.util

import android.content.Context
import com.cylazo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    val shortDateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH)
    val dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)

    fun getRelativeTime(context: Context, createTime: Long): String {
        if (createTime > 0) {
            try {
                // Elapsed seconds, so createTime must be in epoch seconds. For example, a time
                // created 90 seconds ago gives 90, which takes the minutes branch and fills the
                // template with 90 / 60 = 1.
                val time = System.currentTimeMillis() / 1000 - createTime
                // A timestamp in the future (clock skew) yields an empty string rather than a
                // negative age.
                if (time < 0) {
                    return ""
                }
                if (time in 0..59) {
                    return context.getString(R.string.moment_time_now) ?: ""
                }
                if (time in 60..3599) {
                    return String.format(context.getString(R.string.moment_time_format_1) ?: "", time / 60)
                }
                if (time in 3600..86399) {
                    return String.format(context.getString(R.string.moment_time_format_2) ?: "", time / 3600)
                }
                // From one day up to just under 365 days the year is left out, for example "03/07
                // 14:05".
                if (time in 86400..31535999) {
                    return shortDateFormat.format(Date(createTime * 1000))
                }
                // Anything a year old or more includes the year.
                return dateTimeFormat.format(Date(createTime * 1000))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun formatTime(context: Context, createTime: Long): String = getRelativeTime(context, createTime)

    /** An absolute time (epoch seconds) as "yyyy/MM/dd HH:mm"; zero or negative gives "". */
    fun formatTime(time: Long): String = if (time > 0) dateTimeFormat.format(Date(time * 1000)) else ""

    fun formatDate(context: Context, createTime: Long): String = getRelativeTime(context, createTime)
}
