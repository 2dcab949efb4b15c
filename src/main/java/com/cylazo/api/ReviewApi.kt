package com.cylazo.api

/**
 * Requests of the review lists: collecting words and grammar, and the details of a list.
 */
object ReviewApi {

    fun addCollect(targetId: String, type: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["target_id"] = targetId
        callback.setApi("/v1/collect/add")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().addCollect(params))
    }

    /**
     * Removes by the stored collect record's id ([collectId]).
     */
    fun removeCollect(targetId: String, collectId: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = collectId
        callback.setApi("/v1/collect/remove")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().removeCollect(params))
    }

    /**
     * Grammar details of the comma-joined ids.
     */
    fun reviewGrammarList(ids: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["ids"] = ids
        callback.setApi("/v5/knowl/grammar-detail")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getKnowlGrammarDetail(params))
    }

    /**
     * Word details of the comma-joined ids.
     */
    fun reviewWordList(ids: String, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["ids"] = ids
        callback.setApi("/v5/knowl/word-detail")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getKnowlWordDetail(params))
    }
}
