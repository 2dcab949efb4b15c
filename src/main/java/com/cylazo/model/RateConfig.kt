/*
 * Holds a rate, its rate_label and an Int default, zero unless given.
 */
package com.cylazo.model

import java.io.Serializable

data class RateConfig(
    val default: Int = 0,
    val rate: String? = null,
    val rate_label: String? = null
): Serializable
