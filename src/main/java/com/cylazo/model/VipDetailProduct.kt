/*
 * Pairs one product with a remaining-time value; both fields default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class VipDetailProduct (
    var time_left:Long? = null,
    var product: ProductItem? = null
): Serializable
