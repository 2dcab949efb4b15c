package com.cylazo.api

/**
 * Following another user: `followed` is the state before the tap, so 1 unfollows and anything else
 * follows.
 */
object FollowApi {

    @JvmStatic
    fun follow(uid: String?, followed: Int?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["target_uid"] = uid ?: ""
        if (followed == 1) {
            call.setApi("/v1/follow/remove")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().removeFollow(params))
        } else {
            call.setApi("/v1/follow/add")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().addFollow(params))
        }
    }
}
