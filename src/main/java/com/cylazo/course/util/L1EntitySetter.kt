/*
 * Callback that stores each entity it receives as the target's l1Entity.
 */
package com.cylazo.course.util

import com.cylazo.model.LessonEntity

class L1EntitySetter(
    private val target: LessonEntity
) : (LessonEntity) -> Unit {
    override fun invoke(entity: LessonEntity) {
        target.l1Entity = entity
    }
}
