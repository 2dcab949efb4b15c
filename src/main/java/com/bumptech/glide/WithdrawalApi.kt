package com.bumptech.glide

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.WithdrawalSuccess

/** The talk wallet's withdrawal request. */
object WithdrawalApi {
    /**
     * POST /v2/talk/withdrawal: [subtype] "cash" (paid out by [payMethod] to [realName] / [phone])
     * or "transform" (gift value into diamonds), [value] the amount. [callback] gets the answer, or
     * null and the server's message.
     */
    @JvmStatic
    fun submitWithdrawal(
        subtype: String,
        value: String,
        payMethod: String?,
        realName: String?,
        phone: String?,
        callback: (WithdrawalSuccess?, String?) -> Any?
    ) {
        val params = ApiClient.buildAuthParams(true)
        params["subtype"] = subtype
        params["value"] = value
        if (payMethod != null) params["pay_method"] = payMethod
        if (realName != null) params["real_name"] = realName
        if (phone != null) params["phone"] = phone
        val back = object : HttpCallBack<WithdrawalSuccess>() {
            override fun success(any: WithdrawalSuccess) {
                callback(any, null)
            }

            override fun error(code: Int, msg: String) {
                super.error(code, msg)
                callback(null, msg)
            }
        }
        back.api = "/v2/talk/withdrawal"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().submitTalkWithdrawal(params))
    }
}
