/*
 * Carries one order's values in a mutable, serializable record where every field except
 * receive_amount is nullable.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only number defaults to an empty string; the other nullable fields start as null, and
 * receive_amount starts at zero.
 */
data class OrderMetrical(
        var sub: String? = null,
        var product_id: String? = null,
        var number: String? = "",
        var receive_amount: Double = 0.0,
        var receive_currency: String? = null,
        var payment: String? = null,
        var app_channel: String? = null,
        var scheme_from: String? = null,
        var inapp: String? = null,
        var title: String? = null
): Serializable
