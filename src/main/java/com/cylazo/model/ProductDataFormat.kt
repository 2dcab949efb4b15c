/*
 * Holds one product's id, base plan id, currency code and micros price, every field nullable and
 * defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class ProductDataFormat(
    var productId: String? = null,
    var basePlanId: String? = null,
    var price_currency_code: String? = null,
    var price_amount_micros: Long? = null
): Serializable {}
