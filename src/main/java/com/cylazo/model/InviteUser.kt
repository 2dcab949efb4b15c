/*
 * Describes one invite record linking a user to a target user, with an optional prize, creation
 * time and VIP day value, all mapped from JSON by Gson.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a record can exist with any part missing.
 */
data class InviteUser(
        @SerializedName("targetUser")
        var targetUser: User? = null,
        @SerializedName("user")
        var user: User? = null,
        @SerializedName("prize")
        var prize: LotteryItem? = null,
        @SerializedName("created_time")
        var created_time: String? = null,
        @SerializedName("vip_day")
        var vip_day: String? = null
) : Serializable
