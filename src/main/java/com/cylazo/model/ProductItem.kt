/*
 * Holds one purchasable product as a mutable, Java-serializable data class, with Android and iOS
 * store identifiers and prices, display texts, and optional links to a discounted and an original
 * item of the same type. Every property is nullable and has a default, so an instance can be built
 * from partial data.
 */
package com.cylazo.model

import com.android.billingclient.api.ProductDetails
import java.io.Serializable

/**
 * Equality, hashCode and copy cover every constructor property, including the nested
 * discount_product and original_product items. copy is shallow, so a copy shares those nested
 * objects. Most numeric defaults are 0, but checked starts at -1.
 */
data class ProductItem(
    var android_price: AndroidPrice? = null,
    var price: AndroidPrice? = null,
    var duration: Int? = 0,
    var num: Int? = 0,
    var hot: Int? = 0,
    var payssion_url: String? = null,
    var checked: Int? = -1,
    var time_left: Int? = 0,
    var googleProductDetails: ProductDetails? = null,
    var discount_product: ProductItem? = null,
    var original_product: ProductItem? = null,
    var original_price: AndroidPrice? = null,
    var discount: Double? = 0.0,
    var show_discount: String? = null,
    var google_pid: String? = "",
    var google_pid_parent: String? = null,
    var offerId: String? = null,
    var title: String? = "",
    var label: String? = "",
    var unit_label: String? = "",
    var subtitle: String? = "",
    var id: Int? = 0,
    var sub: Int? = 0,
    var ios_pid: String? = "",
    var ios_price: IosPrice? = null,
    var status: Int? = 0,
    var tag: String? = "",
    var tips: String? = "",
    var summary: String? = "",
    var remind: String? = "",
    var unit: String? = "",
    var comefrom: String? = null
): Serializable
