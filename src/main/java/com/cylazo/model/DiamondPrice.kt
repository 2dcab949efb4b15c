/*
 * Serializable value held in Diamond.price; each field is nullable and defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class DiamondPrice(
    var code: String? = null,
    var price: Double? = null,
    var show_code: String? = null
):Serializable{

}
