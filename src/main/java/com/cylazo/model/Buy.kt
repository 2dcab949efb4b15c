/*
 * Mutable, Serializable bundle of a product, an original product and other products, plus a method
 * string, time value and title. The list defaults to empty, the strings to empty and the time to
 * zero.
 */
package com.cylazo.model

import java.io.Serializable

data class Buy(
    var product: ProductItem? = null,
    var original_product: ProductItem? = null,
    var other_products: List<ProductItem>? = listOf(),
    var other_method: String = "",
    var time_left: Long = 0L,
    var title: String = ""
) : Serializable
