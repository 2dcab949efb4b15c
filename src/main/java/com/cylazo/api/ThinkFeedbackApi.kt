package com.cylazo.api

/**
 * The learner's vote on an AI reply's thinking ("zan" or "cai").
 */
object ThinkFeedbackApi {

    fun submitThink(id: String, handle: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        params["handle"] = handle
        call.setApi("/v2/talk/session/message-think")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkMessageThink(params))
    }
}
