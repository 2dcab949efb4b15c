/*
 * Describes one exercise: its ids, level, type, help, reviews, the user's result, a raw data
 * string and an answer list. Serializing an instance also needs every non-null referenced object
 * to be serializable.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable and defaults to an empty string or null.
 */
data class ExerciseModel(var id: String? = "",
                         var tid: String? = "", var level: String? = "",
                         var type: BaseExrType? = null,
                         var help: LessonHelp? = null,
                         var reviews: ExerciseReviews? = null,
                         var userResult: UserResultModel? = null,
                         var data: String? = "",
                         var answer_data: ArrayList<String>? = null,
                         var no_wrongs: String? = "",
                         var originalEntityType: String? = null,
                         var originalSentenceId: String? = null
                         ) : Serializable
