/*
 * Top-level serializable recommendation record; its limit field nests the remaining PayRecommend
 * models.
 */
package com.cylazo.model

import java.io.Serializable

data class PayRecommendModel(
    var recommend: Boolean? = false,
    var limit: PayRecommendLimitModel? = null,
    var allowContinue: Int? = null) : Serializable
