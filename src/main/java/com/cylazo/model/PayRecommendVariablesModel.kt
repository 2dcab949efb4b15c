/*
 * Serializable key/value pair; both fields default to empty strings rather than null.
 */
package com.cylazo.model

import java.io.Serializable

data class PayRecommendVariablesModel(var key: String? = "", var value: String? = "") : Serializable
