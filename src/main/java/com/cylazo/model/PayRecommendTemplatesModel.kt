/*
 * Serializable wrapper holding one nullable title model, null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class PayRecommendTemplatesModel(var title: PayRecommendTemplatesTitleModel? = null) : Serializable
