/*
 * Nested in LotteryInfo as its message; every property defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LotteryInfoMessage (
        var inviteMessage: String? = null,
        var probability: LotteryInfoProbability? = null,
        var title: String? = null
) : Serializable
