/*
 * Serializable per-uid wallet balances: diamonds, gift value and coins, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class Wallet(
    var uid: String? = null,
    var diamond_num: Int? = null,
    var gift_value: Int? = null,
    var coin: Int? = null
) : Serializable
