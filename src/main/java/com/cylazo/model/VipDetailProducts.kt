package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

import pb.b

data class VipDetailProducts (
    @b("list")
    var list:ArrayList<ProductItem>? = null,
    @b("time_left")
    var timeLeft: Int? = null,
    @b("time_left_label")
    var timeLeftLabel: String? = null
): Serializable
