/*
 * Serializable holder, all fields nullable, for actions, integer scenes, an entity id string and
 * exercise configuration.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonEntityData(
    var action: ArrayList<LessonEntityDataAction>? = null,
    var scenes: ArrayList<Int>? = null,
    var entity_ids: String? = null,
    var exercise_config: ExerciseConfig? = null
) : Serializable
