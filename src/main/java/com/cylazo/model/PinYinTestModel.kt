/*
 * Holds a task_id, the Double amounts coin and coinx, and an ExerciseModel list, all starting
 * empty or zero.
 */
package com.cylazo.model

import java.io.Serializable

data class PinYinTestModel(
    var task_id: String = "",
    var coin: Double = 0.0,
    var coinx: Double = 0.0,
    var exercises: List<ExerciseModel> = emptyList()
) : Serializable
