/*
 * Holds a non-null code and price, plus a show_code that may be null.
 */
package com.cylazo.model

import java.io.Serializable

data class AndroidPrice(
        var code: String = "",
        var show_code: String? = "",
        var price: Double = 0.0
) : Serializable
