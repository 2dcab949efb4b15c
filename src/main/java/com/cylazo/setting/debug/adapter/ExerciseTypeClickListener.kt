package com.cylazo.setting.debug.adapter

import com.cylazo.model.ExerciseType

/** An exercise type chosen on the debug exercise type screen. */
interface ExerciseTypeClickListener {
    fun onExerciseTypeClick(model: ExerciseType)
}
