package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

data class EncourageDiscoutBean(
    @b("coin")
    var coin: Int? = null,
    @b("exp")
    var exp: Int? = null,
    @b("coupon")
    var coupon: Coupon? = null
):Serializable
