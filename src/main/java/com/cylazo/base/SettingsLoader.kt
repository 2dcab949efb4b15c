package com.cylazo.base

import android.content.Context
import com.cylazo.api.ApiClient
import com.cylazo.main.util.ApiCallBack

/**
 * Loads the app settings (privacy text, intro) for the language now set, into the cache the
 * privacy dialog and the login start read. Run at start and again after the language changes.
 */
class SettingsLoader(private val context: Context) : Runnable {

    override fun run() {
        val callBack = ApiCallBack({}, 15)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/app/settings")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAppSettings(params))
    }
}
