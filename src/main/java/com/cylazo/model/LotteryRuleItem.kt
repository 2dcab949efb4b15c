/*
 * Pairs a title with content text. Both fields default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LotteryRuleItem (
        var title: String? =null,
        var content: String? =null
): Serializable
