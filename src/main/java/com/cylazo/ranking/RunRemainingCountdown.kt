/*
 * Counts remainingSeconds down once per second, showing days, hours and minutes, and stops when it
 * reaches zero or below.
 */
package com.cylazo.ranking

import android.widget.TextView
import com.cylazo.R
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun RankingV2Fragment.runRemainingCountdown(timeTxtView: TextView) {
    while (true){
        if (remainingSeconds <= 0){
            break
        }
        val remaining = remainingSeconds
        // For example, 90061 seconds gives 1 day, 1 hour and 1 minute; leftover seconds are not
        // shown.
        val days = remaining / (24 * 3600)
        val hours = (remaining % (24 * 3600)) / 3600
        val minutes = (remaining % 3600) / 60
        timeTxtView.text = String.format(Locale.ENGLISH, getString(R.string.ranking_format_time), "$days", "$hours", "$minutes")
        delay(1000)
        remainingSeconds -= 1
    }
}
