package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b

/**
 * Serializable lets this travel in a Bundle or Intent, so users must hold Serializable User
 * objects.
 */
data class VipDetailPurchasers (
    @b("interval")
    var interval: Int? = null,
    @b("user_total")
    var userTotal: Int? = null,
    @b("users")
    var users: ArrayList<User>? = null
): Serializable
