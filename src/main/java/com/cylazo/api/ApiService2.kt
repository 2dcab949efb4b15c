/*
 * Holds the purchase, VIP, study-time and AI-config requests. Each method builds the auth
 * parameter map and adds its own fields. It then names the endpoint on the callback, signs the
 * map, logs it on the callback and subscribes the Retrofit observable through ApiClient, so the
 * answer arrives on that same callback. All fields are put before signParams, so signing and the
 * log both see the finished map. reportStudyTime alone sends nothing itself and hands off to
 * ClockApi.updateTime instead.
 */
package com.cylazo.api

/**
 * Requests of the purchase, VIP and AI-config screens.
 */
object ApiService2 {

    /**
     * Sends only the auth parameters; the config has no request fields.
     */
    fun aiConfig(call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v1/ai/config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiConfig(params))
    }

    fun vipDetail(isGuide: Boolean, apiCallback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // preloading is always "0". guide is added only for the guide flow, so an ordinary call
        // sends no guide key at all rather than "0".
        params["preloading"] = "0"
        if (isGuide) {
            params["guide"] = "1"
        }
        // Same endpoint and interface method as vipDetailByType. The two requests differ only in
        // the type key.
        apiCallback.setApi("/v7/vip/index")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().getVipIndex(params))
    }

    /** vipDetail for one kind of membership. */
    fun vipDetailByType(type: String, isGuide: Boolean, apiCallback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["preloading"] = "0"
        params["type"] = type
        if (isGuide) {
            params["guide"] = "1"
        }
        apiCallback.setApi("/v7/vip/index")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().getVipIndex(params))
    }

    /** A day's paid study time, sent as the clock's study time of that date. */
    fun reportStudyTime(date: String, duration: Long, apiCallback: HttpCallBack<*>) {
        // The first argument is the current time in whole seconds: System.currentTimeMillis() /
        // 1000 truncates, e.g. 12345678 ms gives "12345". The duration is passed as its decimal
        // string, and the date is passed as given.
        ClockApi.updateTime((System.currentTimeMillis() / 1000).toString(), duration.toString(), date, apiCallback)
    }

    /**
     * Buys diamonds of the given type with the chosen payment.
     */
    fun createOrder(diamond_type: String, payType: String, apiCallback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // The diamond type goes under the key id, and the payment type goes under payment.
        params["id"] = diamond_type
        params["payment"] = payType
        apiCallback.setApi("/v2/diamond/buy")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().diamondBuy(params))
    }

    /**
     * Buys a VIP product at the store's price; comefrom is sent as "from" when not empty.
     */
    fun createProductOrderWithPrice(
        productID: String,
        currencyCode: String,
        currencyValue: String,
        payType: String,
        comefrom: String,
        apiCallback: HttpCallBack<*>
    ) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = productID
        params["currency"] = currencyCode
        params["amount"] = currencyValue
        params["payment"] = payType
        // An empty comefrom leaves out the from key entirely, so the server never sees an empty
        // from value.
        if (comefrom.isNotEmpty()) {
            params["from"] = comefrom
        }
        apiCallback.setApi("/v4/vip/buy")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().buyVip(params))
    }

    /**
     * Buys a product through the v1 product endpoint and sends only id and payment, with no
     * currency or amount.
     */
    fun createProductOrder(product: String, payType: String, apiCallback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = product
        params["payment"] = payType
        apiCallback.setApi("/v1/product/buy")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().buyProduct(params))
    }

    fun queryThirdPayStatus(apiCallback: HttpCallBack<*>) {
        // Carries no order id; the status is asked for with the auth parameters alone.
        val params = ApiClient.buildAuthParams(true)
        apiCallback.setApi("/v1/order/thirdpay")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().getOrderThirdPay(params))
    }

    fun fetchVipPayments(apiCallback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        apiCallback.setApi("/v4/vip/payments")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().getVipPayments(params))
    }

    /**
     * The purchase recommendation of a locked lesson [lid] (collection [collId]); [count] is the
     * lock page's count, [type] and [extra] are sent when given.
     */
    fun payRecommend(lid: String, collId: String, count: String, type: String?, extra: String?, apiCallback: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["lid"] = lid
        params["coll_id"] = collId
        // count is always sent, even when empty. type and extra are dropped on both null and "",
        // which are treated alike.
        params["count"] = count
        if (!type.isNullOrEmpty()) {
            params["type"] = type
        }
        if (!extra.isNullOrEmpty()) {
            params["extra"] = extra
        }
        apiCallback.setApi("/v1/pay/recommend")
        ApiClient.signParams(params)
        apiCallback.setParamsLog(params)
        ApiClient.subscribeObservable(apiCallback, ApiClient.getApiInterface().getPayRecommend(params))
    }
}
