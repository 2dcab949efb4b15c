package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b

data class VipDetailProducts (
    @b("list")
    var list:ArrayList<ProductItem>? = null,
    @b("time_left")
    var timeLeft: Int? = null,
    @b("time_left_label")
    var timeLeftLabel: String? = null
): Serializable
