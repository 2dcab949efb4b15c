/*
 * Starts study-time requests with Unix-second timestamps as strings; clockView's fetch is skipped
 * while an earlier one is still marked as syncing, and StudyTimeClockCallback clears the mark when
 * its request ends.
 */
package com.cylazo.main.util

import android.content.Context
import com.cylazo.api.ClockApi
import com.cylazo.db.getTodayTimeString

/**
 * Keeps today's study time in sync between the local database and the server.
 */
object StudyTimeManager {
    private var isSyncing = false

    fun setSyncing(value: Boolean) {
        isSyncing = value
    }

    fun uploadTodayTime() {
        val today = getTodayTimeString()
        val todayTimestamp = (System.currentTimeMillis() / 1000).toString()
        ClockApi.uploadTime(todayTimestamp, today, StudyTimeSubmitCallback())
    }

    fun clockView(context: Context, flag: Boolean, updateUI: () -> Any = {}) {
        if (isSyncing) return
        isSyncing = true
        // The same timestamp goes to the fetch and, through the callback, to any follow-up time
        // update.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        ClockApi.fetchClock(timestamp, StudyTimeClockCallback(context, timestamp, updateUI))
    }
}
