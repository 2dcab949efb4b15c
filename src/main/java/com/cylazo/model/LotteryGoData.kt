/*
 * Describes a lottery prize; every field is nullable, so a missing prize_count stays null rather
 * than zero.
 */
package com.cylazo.model

import java.io.Serializable

data class LotteryGoData(
        var is_goods: String? = null,
        var name: String? = null,
        var prize_count: Int? = null,
        var prize_id: String? = null,
        var id: String? = null
) : Serializable
