/*
 * Defines the callback that receives an ExerciseType when one is selected.
 */
package com.cylazo.setting.debug.adapter;

import com.cylazo.model.ExerciseType;

public interface ExerciseTypeListener {
    void onExerciseTypeSelected(ExerciseType type);
}
