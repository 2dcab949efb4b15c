/*
 * Plan with an Interval, a time and a coins amount, mapped from JSON through Gson; fields stay
 * null unless set.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPlan(
    @SerializedName("interval") var interval: Interval? = null,
    @SerializedName("time") var time: Int? = null,
    @SerializedName("coins") var coins: Int? = null
) : Serializable
