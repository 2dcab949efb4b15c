/*
 * Holds two nullable Ints and a nested Coupon, with SerializedName keys matching each property
 * name.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EncourageDiscoutBean(
    @SerializedName("coin")
    var coin: Int? = null,
    @SerializedName("exp")
    var exp: Int? = null,
    @SerializedName("coupon")
    var coupon: Coupon? = null
):Serializable
