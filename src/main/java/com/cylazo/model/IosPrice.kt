/*
 * Holds a price with its code and an optional display code; price defaults to 0.0.
 */
package com.cylazo.model

import java.io.Serializable

data class IosPrice(
        var code: String = "",
        var show_code: String? = "",
        var price: Double = 0.0
) : Serializable
