/*
 * Pairs a template string with key/value variables; the template defaults to empty, not null.
 */
package com.cylazo.model

import java.io.Serializable

data class PayRecommendTemplatesTitleModel(var template: String? = "", var variables: ArrayList<PayRecommendVariablesModel>? = null): Serializable
