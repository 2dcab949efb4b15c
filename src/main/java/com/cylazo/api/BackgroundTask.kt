package com.cylazo.api

/**
 * The requests run in the background at start, whose answers only update local data.
 */
object BackgroundTask {

    /** Asks for the H5 packages list; [callback] downloads the ones that changed. */
    fun execute(callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        callback.setApi("/v1/h5/download")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getH5Downloads(params))
    }
}
