/*
 * Reconciles today's study time with the server's clock-in record, acting only when the record's
 * date is today; end clears StudyTimeManager's sync flag.
 */
package com.cylazo.main.util

import android.content.Context
import com.cylazo.api.HttpCallBack as ApiCallback
import com.cylazo.api.ClockApi
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.db.getTodayTimeString
import com.cylazo.model.ClockModel
import com.cylazo.util.LocalDataUtil

internal class StudyTimeClockCallback(
    private val context: Context,
    private val timestamp: String,
    private val updateUI: () -> Any,
) : ApiCallback<ClockModel>(context) {

    override fun success(t: ClockModel) {
        val today = getTodayTimeString()
        val localTime = dbGetUserStudyTime()
        if (today == t.date) {
            if (t.animated == "1") {
                LocalDataUtil.saveFinishedTodayTime()
            }
            // The larger value wins: local 1200 against server "900" uploads 1200, local 600
            // against "900" stores 900 locally and refreshes the UI, and equal values do nothing.
            if (localTime > t.duration.toLong()) {
                ClockApi.updateTime(timestamp, localTime.toString(), today, StudyTimeUpdateCallback(context))
            } else if (localTime < t.duration.toLong()) {
                dbSaveUserStudyTime(t.duration.toLong(), true, true, today)
                updateUI()
            }
        }
    }

    override fun end() {
        StudyTimeManager.setSyncing(false)
    }
}
