package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class UserPlan(
    @b("interval") var interval: Interval? = null,
    @b("time") var time: Int? = null,
    @b("coins") var coins: Int? = null
) : Serializable
