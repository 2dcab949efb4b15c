/*
 * Maps snake_case JSON keys such as free_time and vip_expired onto camelCase Int and String
 * properties through @SerializedName.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor.
 */
data class VipExchangeSuccess(
        @SerializedName("free_time") var freeTime: Int = 0,
        @SerializedName("usage_date") var usageDate: String = "",
        @SerializedName("usage_time") var usageTime: Int = 0,
        @SerializedName("vip") var vip: Int = 0,
        @SerializedName("vip_expired") var vipExpired: Int = 0,
        @SerializedName("vip_label") var vipLabel: String = ""
): Serializable
