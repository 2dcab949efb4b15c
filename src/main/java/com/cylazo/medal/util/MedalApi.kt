package com.cylazo.medal.util

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.MedalModel

/** The medal requests of the medal dialogs. */
object MedalApi {

    /**
     * Wears (isWear "1") or takes off a medal; back gets the user's medals as the server returns
     * them, or null when the request fails.
     */
    fun updateWearStatus(medalId: String, isWear: String, type: String, back: (ArrayList<MedalModel>?) -> Unit) {
        val callBack = object : HttpCallBack<ArrayList<MedalModel>>() {
            override fun success(any: ArrayList<MedalModel>) {
                back(any)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["medal_id"] = medalId
        params["is_wear"] = isWear
        params["type"] = type
        callBack.setApi("/v3/talk/user-medal-update")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().updateTalkUserMedal(params))
    }
}
