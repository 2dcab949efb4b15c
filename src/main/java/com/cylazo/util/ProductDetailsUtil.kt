/*
 * Reads the price and currency from Play Billing ProductDetails. Subscriptions use the first
 * pricing phase of a chosen offer, and one-time products use their single offer. Either read
 * returns null when the needed details are missing.
 */
package com.cylazo.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

fun ProductDetails.getPriceAmount(id: String): Double? {
    val priceAmountMicros = if (productType == BillingClient.ProductType.SUBS) {
        // With exactly one offer, it is used whatever id is passed. With several offers, the one
        // whose basePlanId equals id is used, and null is returned if none matches.
        if (subscriptionOfferDetails?.size == 1) {
            subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
        } else {
            subscriptionOfferDetails?.firstOrNull { it.basePlanId == id }?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
        }
    } else {
        oneTimePurchaseOfferDetails?.priceAmountMicros
    }
    // Micros to units, for example 4990000 → 4.99.
    return priceAmountMicros?.run { this / 1000000.0 }
}

fun ProductDetails.getPriceCurrency(): String? {
    return if (productType == BillingClient.ProductType.SUBS) {
        // Always the first offer's currency, even when getPriceAmount chose another base plan by
        // id.
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
    } else {
        oneTimePurchaseOfferDetails?.priceCurrencyCode
    }
}

/** The price helpers above under the static names their callers use. */
object ProductDetailsUtil {
    fun getPrice(details: ProductDetails, id: String): Double? = details.getPriceAmount(id)

    fun getPriceValue(details: ProductDetails, id: String): Double? = details.getPriceAmount(id)

    fun getCurrencyCode(details: ProductDetails): String? = details.getPriceCurrency()
}
