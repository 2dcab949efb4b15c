/*
 * Carries a rule's nullable title and body text, nested inside ExchangeModel and therefore
 * Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class ExchangeRuleModel(
        var title: String? = "",
        var body: String? = "",
) : Serializable
