/*
 * Static helpers for the clock-in endpoints: each copies its arguments into ApiClient's
 * authenticated map, signs it, logs it on the HttpCallBack and subscribes the matching Retrofit
 * call, so results and errors reach the callback's success, error and end hooks. uploadTime is the
 * one helper that reads local data, taking the paid study duration from the database and passing
 * it through updateTime.
 */
package com.cylazo.api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class ClockApi {

    companion object {

        /**
         * One shared formatter for yyyyMMdd day strings; the English locale keeps the digits ASCII
         * whatever the device language.
         */
        val dateFormat = SimpleDateFormat("yyyyMMdd",Locale.ENGLISH)

        /**
         * 打卡
         */
        fun getClockIndex( begin_date:String, end_date:String, call: HttpCallBack<*>) {
            // Request fields go into the map before ApiClient.signParams runs, and setParamsLog
            // follows it, so the logged parameters match the signed map; every helper below keeps
            // this order.
            val map = ApiClient.buildAuthParams(true)
            map["begin_date"] = begin_date
            map["end_date"] = end_date
            call.api = "/v3/clock/index"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getClockIndex(map))
        }

        /**
         * 打卡补签
         */
        fun mendClock(date:String, duration:String, call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            map["date"] = date
            map["duration"] = duration
            call.api = "/v3/clock/mend"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().submitClockMend(map))
        }

        /**
         * 获取补签信息
         */
        @JvmStatic
        fun getMendInfo(date:String, call: HttpCallBack<*>) {
            // Only this helper is @JvmStatic, so Java can call ClockApi.getMendInfo directly; the
            // others need the Companion qualifier from Java.
            val map = ApiClient.buildAuthParams(true)
            map["date"] = date
            call.api = "/v2/clock/mend-info"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getClockMendInfo(map))
        }

        /**
         * 打卡屏蔽规则
         */
        fun getShieldRule(call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            call.api = "/v1/clock/shield-rule"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getClockShieldRule(map))
        }
        /**
         * 获取今日打卡进度
         */
        fun getClockProgress(call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            val date = Date()
            // The date is today by the device clock and default time zone, formatted with the
            // shared pattern.
            map["date"] = dateFormat.format(date)
            // Seconds since the epoch, truncated: 12,345 ms becomes "12".
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            call.api = "/v1/user/clock/progress"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getUserClockProgress(map))
        }

        /**
         * 获取某天的打卡信息
         */
        fun getClockInfo(date: String, call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            map["date"] = date
            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            call.api = "/v2/clock/info"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getClockInfo(map))
        }

        /**
         * 获取今日学习时长
         */
        fun fetchClock(timestamp: String, call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            // The caller supplies the timestamp here, unlike getClockProgress and getClockInfo,
            // which take the current time themselves.
            map["timestamp"] = timestamp
            call.api = "/v2/clock/view"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getClockView(map))
        }

        /**
         * Today's paid study time from the local record, uploaded as updateTime does.
         */
        fun uploadTime(timestamp: String, date: String, call: HttpCallBack<*>) {
            // The duration is read at call time, so it reflects the local record as it stands when
            // the upload starts.
            updateTime(timestamp, com.cylazo.db.dbGetUserStudyTimeModel().payDuration.toString(), date, call)
        }

        /**
         * 上传今日学习时长
         */
        fun updateTime(timestamp: String, duration: String, date: String, call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            map["duration"] = duration
            map["timestamp"] = timestamp
            map["date"] = date
            call.api = "/v2/clock/add"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().addClock(map))
        }
    }
}
