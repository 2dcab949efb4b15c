package com.cylazo.api

/**
 * Requests of a lesson's data and of the finished lesson records.
 */
object SubmitApi {

    /**
     * Sends the finished records ([json], the list of records as CylaZoBaseActivity's batch
     * upload builds it) to the discover or the course batch endpoint.
     */
    fun submit(isDiscover: Boolean, json: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["data"] = json
        if (isDiscover) {
            callback.setApi("/discover/lesson/batch-submit")
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().batchSubmitDiscoverLesson(params))
        } else {
            callback.setApi("/v9/lesson/batch-submit")
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().batchSubmitLesson(params))
        }
    }

    /** The lesson (collection) [collId]'s data. */
    fun getLesson(collId: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["coll_id"] = collId
        callback.setApi("/v10/lesson/data")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getLessonData(params))
    }

    /** The download URLs of the lesson (collection) [collId]'s files. */
    fun getDownloadUrls(collId: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["coll_id"] = collId
        callback.setApi("/v5/lesson/file")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getLessonFiles(params))
    }

    /** Records that the lesson [lessonId] (the LessonStart's id) was opened. */
    fun submitLessonStart(lessonId: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = lessonId
        callback.setApi("/v8/lesson/record")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().recordLesson(params))
    }
}
