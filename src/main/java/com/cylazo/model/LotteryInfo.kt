/*
 * Groups lottery items, a message, invited users, a prize count and an image string into one
 * serializable value.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class LotteryInfo (
        var code: String? = null,
        var list: ArrayList<LotteryItem>? = null,
        var message: LotteryInfoMessage? = null,
        var otherList: ArrayList<InviteUser>? = null,
        var prize_count: Int? = null,
        var turntableImage: String? = null
) : Serializable
