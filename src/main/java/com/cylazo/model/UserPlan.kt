package com.cylazo.model

import pb.b
import java.io.Serializable

data class UserPlan(
    @b("interval") var interval: Interval? = null,
    @b("time") var time: Int? = null,
    @b("coins") var coins: Int? = null
) : Serializable
