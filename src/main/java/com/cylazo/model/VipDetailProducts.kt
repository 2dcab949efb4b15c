/*
 * Holds a list of products plus the remaining time, both as a number and as a display label.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class VipDetailProducts (
    @SerializedName("list")
    var list:ArrayList<ProductItem>? = null,
    @SerializedName("time_left")
    var timeLeft: Int? = null,
    @SerializedName("time_left_label")
    var timeLeftLabel: String? = null
): Serializable
