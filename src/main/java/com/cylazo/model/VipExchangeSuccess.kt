package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class VipExchangeSuccess(
        @b("free_time") var freeTime: Int = 0,
        @b("usage_date") var usageDate: String = "",
        @b("usage_time") var usageTime: Int = 0,
        @b("vip") var vip: Int = 0,
        @b("vip_expired") var vipExpired: Int = 0,
        @b("vip_label") var vipLabel: String = ""
): Serializable
