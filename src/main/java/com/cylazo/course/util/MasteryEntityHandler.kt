/*
 * Callback that always adds the incoming entity to the list. When isLesson is true and mastery is
 * below 60, it first gives DataUtil setters that write that entity's l1Entity and l2Entity, using
 * the held entity and lesson.
 */
package com.cylazo.course.util

import android.content.Context
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity

class MasteryEntityHandler(
    private val isLesson: Boolean,
    private val mastery: Int,
    private val context: Context,
    private val entity: LessonEntity,
    private val lesson: Lesson,
    private val list: ArrayList<LessonEntity>
) : (LessonEntity) -> Unit {
    override fun invoke(it: LessonEntity) {
        if (isLesson && mastery < 60) {
            DataUtil.handleEntityWithWords(context, entity, lesson, L1EntitySetter(it))
            DataUtil.handleEntityWithLevel(context, 2, entity, lesson, L2EntitySetter(it))
        }
        list.add(it)
    }
}
