/*
 * Sends structured logs to an Aliyun log service through a single LogProducerClient built by init.
 * Every entry starts from createBaseLog, which adds client, user, language, version and device
 * fields plus any values stored with putProperty. The level fields or API-call fields are then
 * added before the entry is queued. Until init has run the client is null, so each log call is
 * silently dropped.
 */
package com.cylazo.util

import android.os.Build
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.huawei.hms.adapter.PrefsHelper
import com.my.tracker.obfuscated.ActionDispatcher
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.logMessage as log
import com.cylazo.main.util.RegionUtil

object AliyunLogger {

    private var client: LogProducerClient? = null

    /** Values sent with every later log (the install referrer's utm_source with its properties). */
    private val properties = java.util.concurrent.ConcurrentHashMap<String, String>()

    /**
     * A repeated key replaces the earlier value. The map is concurrent, so callers on any thread
     * can write while entries are being built.
     */
    fun putProperty(key: String, value: String) {
        properties[key] = value
    }

    /**
     * Built once, and MODEL joins SDK_INT without a separator: DEVICE "a", PRODUCT "b", MODEL "C"
     * and SDK 33 give "a_b_C33_SDK".
     */
    private val systemInfo = "${Build.DEVICE}_${Build.PRODUCT}_${Build.MODEL}${Build.VERSION.SDK_INT}_SDK"

    /**
     * 初始化阿里云日志
     */
    @Throws(LogProducerException::class)
    fun init(dir: String) {
        val config = LogProducerConfig(
            "https://cn-hongkong.log.aliyuncs.com",  // 日志服务域名 必填
            "cylazo-product", // 日志项目名称 必填
            "cylazo-app-api", // 日志库名称 必填
            "YOUR_ACCESS_KEY_ID",  // 阿里云accessKeyId 必填
            "YOUR_ACCESS_KEY_SECRET" // 阿里云accessKeySecret 必填
        )

        // 持久化配置（可选）
        config.setPersistentFilePath("$dir/aliyun_api_log.dat")
        // Entries are persisted to a file under dir before sending, with limits of 10 files, 1 MB
        // per file and 65536 logs.
        config.setPersistentForceFlush(1)
        config.setPersistentMaxFileCount(10)
        config.setPersistentMaxFileSize(1024 * 1024) // 1MB
        config.setPersistentMaxLogCount(65536)

        // 设置日志类型（可选）
        config.setTopic("CylaZo")
        config.addTag("api", "CylaZo")

        client = LogProducerClient(config, ActionDispatcher(12))
    }

    /**
     * 创建基础日志对象
     */
    private fun createBaseLog(): Log {
        val log = Log()
        log.putContent("client_type", "Android")
        // uid and lang are read afresh for each entry and fall back to an empty string when unset.
        log.putContent("uid", PrefsHelper.getString(0, "CylaZo", "uid", "") ?: "")
        log.putContent("lang", AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("lang", "") ?: "")
        log.putContent("appVer", App.versionName)
        log.putContent("appName", RegionUtil.getAppName())
        log.putContent("systemInfo", systemInfo)
        // Properties go in last, after the fixed fields.
        properties.forEach { (key, value) -> log.putContent(key, value) }
        return log
    }


    /**
     *  记录日志的简易方法
     */
    fun logDebug(logLocation: String, logMessage: String) {
        logWithLevel(logLocation, logMessage, "Debug")
        // Debug and error calls also print to the local log, debug after queuing and error before;
        // logInfo does not.
        log("logLocation:$logLocation  logMessage:$logMessage")
    }
    fun logInfo(logLocation: String, logMessage: String){
        logWithLevel(logLocation, logMessage, "Info")
    }

    fun logError(logLocation: String, logMessage: String) {
        log("$logLocation:$logMessage")
        logWithLevel(logLocation, logMessage, "Error")
    }

    @JvmStatic
    fun e(logLocation: String, logMessage: String) = logError(logLocation, logMessage)



    /**
     * 记录API接口调用带有级别的日志
     */
    fun logWithLevel(logLocation: String, logMessage: String, logLevel: String) {
        val log = createBaseLog()
        log.putContent("logLocation", logLocation)
        log.putContent("logMessage", logMessage)
        log.putContent("logLevel", logLevel)
        // logTime is the epoch-millisecond time at which the entry is built, stored as a string.
        log.putContent("logTime", System.currentTimeMillis().toString())
        client?.addLog(log)
    }
    /**
     * 记录API接口调用日志
     */
    fun logApiCall(
        api: String,
        host: String,
        requestTime: String,
        requestParams: String,
        responseData: String,
        responseHeaders: String,
        logMessage: String,
        code: String
    ) {
        val log = createBaseLog()
        log.putContent("api", api)
        log.putContent("host", host)
        log.putContent("requestTime", requestTime)
        log.putContent("requestParams", requestParams)
        log.putContent("responseData", responseData)
        log.putContent("responseHeaders", responseHeaders)
        // responseTime is stamped when this runs, while requestTime is whatever the caller passes.
        log.putContent("responseTime", System.currentTimeMillis().toString())
        log.putContent("logMessage", logMessage)
        log.putContent("code", code)
        client?.addLog(log)
    }
}
