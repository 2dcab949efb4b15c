/*
 * Holds one result's res, score, mutable exp and coin, and its exercise.
 */
package com.cylazo.model

import java.io.Serializable

data class CharacterSubmitResult(
        val res:Int?=null,
        val score:Double?=null,
        var exp:Double?=null,
        var coin:Double?=null,
        val exercise_entity: ExerciseModel?=null
):Serializable
