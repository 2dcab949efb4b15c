/*
 * Key and content pair nested in LotteryInfoMessage; both default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LotteryInfoProbability(
        var content: String? = null,
        var key: String? = null
): Serializable
