/*
 * Holds one product's sku, price text, micros value and codes, mostly defaulting to empty.
 */
package com.cylazo.model

data class ProductItemAndroid(
        var sku: String? = "",
        var micros: Double? = 0.0,
        var code: String? = "",
        var show_code: String?,
        var price: String? = ""
)
