/*
 * Holds six optional strings describing one exercise, each empty by default.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Serializable, so instances can pass through Java serialization.
 */
data class SpcDataModel(
        var paper_id: String? = "",
        var exercise_id: String? = "",
        var level: String? = "",
        var type: String? = "",
        var group: String? = "",
        var info: String? = ""
) : Serializable
