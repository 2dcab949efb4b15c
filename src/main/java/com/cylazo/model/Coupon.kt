package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

data class Coupon (
        @b("amount")
        var amount: Int ?= null,
        @b("created_at")
        var createdAt: Int ?= null,
        @b("end_time")
        var endTime: Int ?= null,
        @b("left")
        var left: Int ?= null,
        @b("id")
        var id: Int ?= null,
        @b("red_id")
        var redId: Int ?= null,
        @b("start_time")
        var startTime: Int ?= null,
        @b("uid")
        var uid: String ?= null,
        @b("unq_id")
        var unqId: String ?= null,
        @b("product")
        var product: ProductItem ?= null,
        @b("discount_product")
        var discountProduct: ProductItem ?= null
): Serializable
