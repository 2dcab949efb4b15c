/*
 * Groups LotteryRuleItem entries under a title. Both fields default to null.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class LotteryRule (
        var title: String? =null,
        var items: ArrayList<LotteryRuleItem> ? =null
): Serializable
