/*
 * Serializable limit data that nests a PayRecommendTemplatesModel; its numeric fields default to
 * zero.
 */
package com.cylazo.model

import java.io.Serializable

data class PayRecommendLimitModel(
    var time_left: Long? = 0,
    var level: Int? = 0,
    var first: Boolean? = false,
    var templates: PayRecommendTemplatesModel? = null) : Serializable
