/*
 * Bundles a coin value with a nullable entry list, rule and share flag; the nested types must
 * remain Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class ExchangeModel(
    var coin: Int = 0,
    var list: ArrayList<ExchangeItemModel>? = null,
    var rule: ExchangeRuleModel? = null,
    var can_share: Boolean? = false,
) : Serializable
