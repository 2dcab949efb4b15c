/*
 * Groups an order's values in one mutable, serializable record whose fields all have defaults, so
 * it can be built without arguments.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * The two nested request fields default to null; every other field starts at zero or an empty
 * string.
 */
data class Order(
        var amount: Double = 0.0,
        var body: String = "",
        var created_at: Long = 0L,
        var currency: String = "",
        var id: Int = 0,
        var number: String = "",
        var pay_at: String = "",
        var payment: String = "",
        var product_id: Int = 0,
        var sku: String = "",
        var status: Int = 0,
        var title: String = "",
        var type: String = "",
        var alipay_request: String = "",
        var paypal_request: PayPalRequest? = null,
        var weixin_request: WeiXinRequest? = null,
        var statusLabel: String = ""
): Serializable
