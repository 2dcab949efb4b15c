package com.cylazo.util

/**
 * The app's log calls under the names their callers use, kept in the remote log of AliyunLogger:
 * plain and debug logs at Debug level, errors and reports at Error level.
 */
object AppLogger {

    fun log(tag: String, message: String) = AliyunLogger.logDebug(tag, message)

    fun d(tag: String, message: String) = AliyunLogger.logDebug(tag, message)

    fun f(tag: String, message: String) = AliyunLogger.logDebug(tag, message)

    fun logMessage(tag: String, message: String) = AliyunLogger.logDebug(tag, message)

    fun logError(tag: String, message: String) = AliyunLogger.logError(tag, message)

    fun report(tag: String, message: String) = AliyunLogger.logError(tag, message)
}
