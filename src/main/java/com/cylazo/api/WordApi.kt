package com.cylazo.api

/**
 * Requests of the word practice (flash cards).
 */
object WordApi {

    /**
     * Sends a finished flash card round: [data] is the cards' exercise json, [coin] and [exp] what
     * the round earned.
     */
    fun submitResult(data: String, coin: Int, exp: Int, callback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["data"] = data
        params["exps"] = exp.toString()
        params["coins"] = coin.toString()
        callback.setApi("/v6/practice/submit")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().submitPractice(params))
    }
}
