/*
 * Keeps Play Billing ProductDetails, one per productId when added through addProduct, and derives
 * from them a currency code and flat ProductDataFormat price entries, recomputed on each read.
 */
package com.cylazo.model

import com.android.billingclient.api.ProductDetails

data class ProductDataAndroid(
    var items: ArrayList<ProductDetails> = arrayListOf()
) {
    fun addProduct(data: ProductDetails){
        try {
            // The first product stored for a productId is kept; later ones with the same id are
            // ignored.
            val temp = items.firstOrNull { it.productId == data.productId }
            if (temp == null){
                items.add(data)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Named currency for the JVM because the default getter getCode would clash with the getCode
     * function below.
     */
    @get:JvmName("currency")
    val code: String
        get() = getCode()

    /**
     * Uses the first subscription item's first offer and phase; one-time INR then a USD
     * subscription gives USD, and no subscription gives an empty string.
     */
    fun getCode(): String {
        if(items.isNotEmpty()) {
            val data =
                items.firstOrNull { !it.subscriptionOfferDetails.isNullOrEmpty() }
            if (data != null) {
                val pricingPhases = data.subscriptionOfferDetails?.firstOrNull()?.pricingPhases
                val offer = pricingPhases?.pricingPhaseList?.firstOrNull()
                return offer?.priceCurrencyCode ?: ""
            }
        }
        return ""
    }

    /** [getFormatItems] as a property (the packages sent with /v1/vip/package-check). */
    @get:JvmName("formatItemsList")
    val formatItems: ArrayList<ProductDataFormat>
        get() = getFormatItems()

    /**
     * Two offers on one subscription give two entries sharing its productId; other items give one
     * entry with possibly null one-time price fields.
     */
    fun getFormatItems(): ArrayList<ProductDataFormat>{
        val result = arrayListOf<ProductDataFormat>()
        items.forEach { item ->
            if(item.subscriptionOfferDetails?.isNullOrEmpty() == false) {
                item.subscriptionOfferDetails?.forEach { offer ->
                    val format = ProductDataFormat()
                    format.productId = item.productId
                    format.basePlanId = offer.basePlanId
                    val pricingPhase = offer.pricingPhases.pricingPhaseList?.firstOrNull()
                    if (pricingPhase != null) {
                        format.price_currency_code = pricingPhase.priceCurrencyCode
                        format.price_amount_micros = pricingPhase.priceAmountMicros
                    }
                    result.add(format)
                }
            }else{
                val format = ProductDataFormat()
                format.productId = item.productId
                format.price_amount_micros = item.oneTimePurchaseOfferDetails?.priceAmountMicros
                format.price_currency_code = item.oneTimePurchaseOfferDetails?.priceCurrencyCode
                result.add(format)
            }
        }
        return result
    }

}
