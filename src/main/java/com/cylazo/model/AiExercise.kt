/*
 * Serializable AI exercise holding an image string, one subject and a list of tip subjects.
 */
package com.cylazo.model

import java.io.Serializable

data class AiExercise(
    val image: String? = null,
    val subject: AiExerciseSubject? = null,
    val tips: ArrayList<AiExerciseSubject>? = null
) : Serializable
