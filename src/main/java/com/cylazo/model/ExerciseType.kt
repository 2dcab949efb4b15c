/*
 * Serializable exercise-type record whose list field nests child ExerciseType entries, forming a
 * tree.
 */
package com.cylazo.model

import java.io.Serializable

data class ExerciseType(
    var id: String? = null,
    var title: String? = null,
    var name: String? = null,
    var template: String? = null,
    var count: String? = null,
    var list: ArrayList<ExerciseType>? = null
): Serializable
