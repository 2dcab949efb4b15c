package com.cylazo.medal.util

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.MedalDetailModel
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

    /**
     * The medals of one type for user tid; medalId (sent only for another user's medal) picks the
     * medal shown. back gets null when the request fails.
     */
    fun medalDetail(type: String, tid: String?, medalId: String?, back: (MedalDetailModel?) -> Unit) {
        val callBack = object : HttpCallBack<MedalDetailModel>() {
            override fun success(any: MedalDetailModel) {
                back(any)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["tid"] = tid ?: ""
        if (medalId != null) {
            params["medal_id"] = medalId
        }
        callBack.setApi("/v3/talk/medals")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkMedalDetails(params))
    }
}
