/*
 * Describes one level-test exercise with its weight, score and optional user result; every
 * property has a default, allowing no-argument construction.
 */
package com.cylazo.model

import java.io.Serializable

data class LevelTestExercise (
        var id:String = "",
        var group:String = "",
        var extras:String? = null,
        var lesson_type:String = "",
        var weight:Int = 0,
        var score:Double = 0.0,
        var userResult: UserResultModel? = null,
        var exercise:ExerciseModel = ExerciseModel()
):Serializable
