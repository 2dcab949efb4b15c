/*
 * Bundles exercise, data, progress and result into one serializable record.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Nested models default to null, while scalar fields default to zero or empty.
 */
data class SpcModel(
        var data: SpcDataModel? = null,
        var exercise: ExerciseModel? = null,
        var type: Int? = 0,
        var progress: Double? = 0.0,
        var page_type: String? = "",
        var result: SpcResultModel? = null
) : Serializable
