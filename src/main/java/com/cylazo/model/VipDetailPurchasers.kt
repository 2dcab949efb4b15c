/*
 * Holds an interval, a total user count and a list of users, all nullable.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class VipDetailPurchasers (
    @SerializedName("interval")
    var interval: Int? = null,
    @SerializedName("user_total")
    var userTotal: Int? = null,
    @SerializedName("users")
    var users: ArrayList<User>? = null
): Serializable
