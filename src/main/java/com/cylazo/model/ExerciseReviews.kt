/*
 * Serializable holder for three review strings, each defaulting to empty.
 */
package com.cylazo.model

import java.io.Serializable

data class ExerciseReviews(
        var subject_trans: String? = "",
        var content: String? = "",
        var grammar_index: String? = ""
) : Serializable
