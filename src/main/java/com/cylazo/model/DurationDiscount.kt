/*
 * Serializable discount entry where time_left is a nullable Long and every other field is a
 * nullable string.
 */
package com.cylazo.model

import java.io.Serializable

data class DurationDiscount(
    var label: String? = null,
    var time_left: Long? = null,
    var type: String? = null,
    var value: String? = null
) : Serializable
