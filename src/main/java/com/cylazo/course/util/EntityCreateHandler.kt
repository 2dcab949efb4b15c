/*
 * Callback that passes its held entity, the incoming entity and the key to
 * DataUtil.createCharacterExercise, and adds any non-null result to the shared list.
 */
package com.cylazo.course.util

import android.content.Context
import com.cylazo.model.LessonEntity

class EntityCreateHandler(
    private val context: Context,
    private val entity: LessonEntity,
    private val list: ArrayList<LessonEntity>
) : (LessonEntity, String) -> Unit {
    override fun invoke(it: LessonEntity, key: String) {
        DataUtil.createCharacterExercise(context, entity, it, key)?.let { list.add(it) }
    }
}
