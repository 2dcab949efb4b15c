/*
 * Holds one prize record linking two User values and a LotteryItem prize. Every field is nullable
 * and defaults to null, so a record can be built from partial data.
 */
package com.cylazo.model

import java.io.Serializable

data class LotteryPrizeItem(
        var targetUser: User?=null,
        var user: User? =null,
        var created_time: String? =null,
        var email: String? =null,
        var id: String? =null,
        var intl: String? =null,
        var invite_id: String? =null,
        var is_goods: Int? =null,
        var mobile: String? =null,
        var prize: LotteryItem? =null,
        var status: String? =null,
        var uid: String? =null
): Serializable
