package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Annotated names map JSON keys; created_time and vip_day stay strings, not parsed dates or
 * numbers.
 */
data class InviteUser(
        @b("targetUser")
        var targetUser: User? = null,
        @b("user")
        var user: User? = null,
        @b("prize")
        var prize: LotteryItem? = null,
        @b("created_time")
        var created_time: String? = null,
        @b("vip_day")
        var vip_day: String? = null
) : Serializable
