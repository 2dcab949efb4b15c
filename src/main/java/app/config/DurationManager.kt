/*
 * Tracks a free-usage time quota and, separately, study time. consumeDuration charges usage
 * against the cached quota in current and posts the new remaining amount. With nothing cached it
 * calls fetchDuration instead, whose DurationCallBack does the charge once the server replies.
 * Both run only when the "free_strategy" preference is "1", and consumeDuration also skips users
 * whose "vip" preference is 1. Study time is measured from lastTick, which resetTimer and
 * saveStudyTime move forward.
 */
package app.config

import android.content.Context
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.db.dbSaveUserStudyTime
import com.cylazo.model.DurationModel
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.util.AliyunLogger
import kotlin.math.min

object DurationManager {
        /**
         * Cached quota; null until the first fetch, set by DurationCallBack.
         */
        var current: DurationModel? = null
        
        /**
         * Seconds; saveStudyTime caps each save at this times scalingFactor, so 180 with factor 2
         * gives 360.
         */
        var limitSeconds : Long = 3 * 60
        var lastTick : Long = System.currentTimeMillis()
    
    fun fetchDuration(duration: Long) {
        if (AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                .getString("free_strategy", "") != "1") {
            return
        }
        val callback = DurationCallBack(duration)
        val params = ApiClient.buildAuthParams(true)
        callback.api = "/v1/duration/my"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getMyDuration(params))
    }
    
    fun resetTimer() {
        lastTick = System.currentTimeMillis()
    }
    
    /**
     * Counts whole seconds since lastTick and restarts the clock; e.g. 250 seconds elapsed with
     * factor 1 is saved as 180.
     */
    fun saveStudyTime(scalingFactor : Long) {
        val diff = System.currentTimeMillis() - lastTick
        val actualSeconds = diff / 1000
        lastTick = System.currentTimeMillis()
        val finalSeconds = min(actualSeconds, limitSeconds * scalingFactor)
        dbSaveUserStudyTime(finalSeconds, true, maxTime = limitSeconds * scalingFactor)
    }
        
    fun consumeDuration(duration: Long) {
        if ((AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                .getString("free_strategy", "") == "1") &&
            AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                .getInt("vip", 0) != 1
        ) {
            if (current == null) {
                // no cached quota yet: load it from the server and subtract there
                fetchDuration(duration)
                return
            }
            // Charged locally first, with no floor, so the value can go below zero; the result is
            // then posted to the server.
            current?.left = (current?.left ?: 0L) - duration
            if (AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getString("free_strategy", "") == "1") {
                current?.let { model ->
                    val callback = SparringCallback(19)
                    val params = ApiClient.buildAuthParams(true)
                    // A missing id is sent as an empty string and a missing left as 0.
                    params["id"] = model.id ?: ""
                    params["left"] = (model.left ?: 0).toString()
                    callback.api = "/v1/duration/update"
                    ApiClient.signParams(params)
                    callback.setParamsLog(params)
                    ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().updateDuration(params))
                }
            }
            AliyunLogger.logInfo(
                "DurationManager",
                "left:${duration} " + " all:${current?.left}"
            )
        }
    }
    
    fun saveStudyTimeDefault() {
      saveStudyTime(1)
    }
}
