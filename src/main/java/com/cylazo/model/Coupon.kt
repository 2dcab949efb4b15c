/*
 * Mirrors a JSON coupon for Gson: each @SerializedName maps a snake_case key to a camelCase
 * property. Every field is nullable with a null default, so keys absent from the JSON stay null.
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Java serialization of a Coupon succeeds only if any ProductItem it holds is also Serializable,
 * because product and discountProduct are serialized with it.
 */
data class Coupon (
        @SerializedName("amount")
        var amount: Int ?= null,
        @SerializedName("created_at")
        var createdAt: Int ?= null,
        @SerializedName("end_time")
        var endTime: Int ?= null,
        @SerializedName("left")
        var left: Int ?= null,
        @SerializedName("id")
        var id: Int ?= null,
        @SerializedName("red_id")
        var redId: Int ?= null,
        @SerializedName("start_time")
        var startTime: Int ?= null,
        @SerializedName("uid")
        var uid: String ?= null,
        @SerializedName("unq_id")
        var unqId: String ?= null,
        @SerializedName("product")
        var product: ProductItem ?= null,
        @SerializedName("discount_product")
        var discountProduct: ProductItem ?= null
): Serializable
