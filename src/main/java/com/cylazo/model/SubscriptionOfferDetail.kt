/*
 * Holds immutable offer fields with PricingPhases; offerTags is typed Any, so it accepts any value
 * or null.
 */
package com.cylazo.model

import java.io.Serializable

data class SubscriptionOfferDetail(
    val basePlanId: String? = null,
    val offerTags: Any? = null,
    val offerToken: String? = null,
    val pricingPhases: PricingPhases? = null
) : Serializable
