package com.cylazo.main.util

import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson
import org.json.JSONObject

/**
 * Hands a home request's answer over as a JSONObject (onSuccess) or reports its failure
 * (onFailed). Kind 2 is the day's check-in info (/v2/clock/info, ClockWidgetUpdater.fetchClockInfo
 * for the home-screen widget); the answer arrives as its model and is passed on as JSON.
 */
class LevelAndTaskCallBack(
    private val onSuccess: (JSONObject) -> Unit,
    private val onFailed: () -> Unit,
    val kind: Int
) : HttpCallBack<Any?>() {

    override fun success(any: Any?) {
        val json = when (any) {
            is JSONObject -> any
            null -> JSONObject()
            else -> JSONObject(any.toJson())
        }
        onSuccess(json)
    }

    override fun error(code: Int, msg: String) {
        super.error(code, msg)
        onFailed()
    }
}
