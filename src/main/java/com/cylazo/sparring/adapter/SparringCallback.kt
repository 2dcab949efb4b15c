/*
 * Implements one HTTP callback whose `callType` number chooses how a response is handled.
 * `success` casts the data to that type's model and writes it into shared state: AI config,
 * yearly-plan flag, review limits or duration guide. Type 7 instead chains a VIP package request.
 * `end` for type 8 passes the loaded config to queued callbacks and resets the loader's state.
 * `error` for type 13 defaults the yearly flag. The initializer constructor fixes the type at 8
 * and the pay activity one at 14; the others take it as an argument.
 */
package com.cylazo.sparring.adapter

import android.content.Context
import com.cylazo.api.HttpCallBack
import loader.DescriptorInitializer
import app.binding.PayActivityBase

class SparringCallback : HttpCallBack<Any?> {
    // 回调类型，如 6:/v1/vip/package
    private val callType: Int
    constructor(callType: Int) : super() {
        this.callType = callType
    }
    /**
     * `flag` is ignored; this constructor differs only in passing null to the super constructor.
     */
    constructor(callType: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) : super(null) {
        this.callType = callType
    }
    constructor(context: Context?, loadType: Int, callType: Int) : super(context, loadType) {
        this.callType = callType
    }
    constructor(@Suppress("UNUSED_PARAMETER") initializer: DescriptorInitializer) : super() {
        this.callType = 8
    }
    constructor(activity: PayActivityBase) : super(activity) {
        this.callType = 14
    }
    override fun success(data: Any?) {
        when (callType) {
            8 -> {
                // Casts are not checked against `callType`, so null or another model type throws
                // here.
                val config = data as com.cylazo.model.AiConfig
                analytics.AiConfigLoader.config = config
            }
            13 -> {
                val m = data as com.cylazo.model.OrderThirdPay
                // Any status other than "1", including null, marks the plan yearly: "1" gives
                // false, "0" gives true.
                com.cylazo.util.BillingClientUtil.isYearly = m.status != "1"
            }
            7 -> {
                data as com.cylazo.model.StatusModel
                // Set before the status check, so it stays true even when status is not "1".
                com.cylazo.util.BillingClientUtil.isProcessing = true
                if (data.status == "1") {
                    // Serializes `productData.formatItems` to JSON with fastjson and sends it as
                    // the "package" parameter of a new type-6 request.
                    val packages = com.alibaba.fastjson.JSON.toJSONString(com.cylazo.util.BillingClientUtil.productData.formatItems)
                    val back = com.cylazo.sparring.adapter.SparringCallback(6)
                    val params = com.cylazo.api.ApiClient.buildAuthParams(true)
                    params["package"] = packages
                    back.api = "/v1/vip/package"
                    // "package" is added before signing, so it is covered by the signature, and
                    // the params are logged after signing.
                    com.cylazo.api.ApiClient.signParams(params)
                    back.setParamsLog(params)
                    com.cylazo.api.ApiClient.subscribeObservable(back, com.cylazo.api.ApiClient.getApiInterface().submitVipPackage(params))
                }
            }
            14 -> {
                val v = data as com.cylazo.model.VipPayments
                if (v.types == "google") {
                    v.timeout
                }
            }
            18 -> {
                val p = data as com.cylazo.model.ReviewConfig
                // Missing values fall back to 3 discount times and 500 max daily exp; for example,
                // a null `max_exp` gives 500.0.
                app.config.ProgressManager.expStartDiscountTimes = p.exp_start_discount_times ?: 3
                app.config.ProgressManager.maxDayExp = (p.max_exp ?: 500).toDouble()
            }
            19 -> {
                val duration = data as com.cylazo.model.DurationModel
                // Applied only when `DurationManager.current` is non-null.
                app.config.DurationManager.current?.guide = duration.guide
            }
        }
    }
    /**
     * Type 8 replaces the base `end` entirely; every other type keeps it.
     */
    override fun end() {
        when (callType) {
            8 -> {
                val config = analytics.AiConfigLoader.config
                if (config != null) {
                    // The pending callbacks are iterated by index over the list itself, so a
                    // callback queued by a callback being invoked gets this config too.
                    val callbacks = analytics.AiConfigLoader.pendingCallbacks
                    var i = 0
                    while (i < callbacks.size) {
                        callbacks[i++](config)
                    }
                }
                // Runs even when config is null, so queued callbacks are dropped without being
                // called, and a later load can start again.
                analytics.AiConfigLoader.pendingCallbacks.clear()
                analytics.AiConfigLoader.loading = false
            }
            else -> super.end()
        }
    }
    override fun error(code: Int, msg: String) {
        when (this.callType) {
            // Type 13 errors skip `super.error` and count as a yearly plan, the same result as a
            // non-"1" status.
            13 -> com.cylazo.util.BillingClientUtil.isYearly = true
            else -> super.error(code, msg)
        }
    }
}
