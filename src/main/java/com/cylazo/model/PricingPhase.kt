/*
 * Serializable holder for one pricing phase's price, currency, billing period and recurrence;
 * every field may be null.
 */
package com.cylazo.model

import java.io.Serializable

data class PricingPhase(
    val billingCycleCount: Int?=null,
    val billingPeriod: String?=null,
    val formattedPrice: String?=null,
    val priceAmountMicros: Long?=null,
    val priceCurrencyCode: String?=null,
    val recurrenceMode: String?=null
):
    Serializable
