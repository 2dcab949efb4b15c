/*
 * Carries a product's id, name, type and title, plus its subscription offer details or one-time
 * pricing; all fields are read-only and nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class GoogleProduct(
    val description:String? = null,
    val name:String? = null,
    val productId:String? = null,
    val productType:String? = null,
    /**
     * 订阅商品的细节信息
     */
    val subscriptionOfferDetails:kotlin.collections.ArrayList<SubscriptionOfferDetail>? = null,
    /**
     * 单次购买商品的价格信息
     */
    val oneTimePurchaseOfferDetails:PricingPhase? = null,
    val title:String? = null
): Serializable
