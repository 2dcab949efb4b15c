/*
 * Holds vocabulary and grammar levels, two status strings and an integer finish value.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Unlike the sibling models, these fields are non-null.
 */
data class SpcResultModel(
        var vocabulary_level: String = "",
        var grammar_level: String = "",
        var status: String = "",
        var paper_status: String = "",
        var finish: Int = 0
) : Serializable
