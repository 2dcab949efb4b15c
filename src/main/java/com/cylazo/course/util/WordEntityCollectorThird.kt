/*
 * Callback that adds each entity it receives to the shared list, as WordEntityCollector does.
 */
package com.cylazo.course.util

import com.cylazo.model.LessonEntity

class WordEntityCollectorThird(
    private val list: ArrayList<LessonEntity>
) : (LessonEntity) -> Unit {
    override fun invoke(entity: LessonEntity) {
        list.add(entity)
    }
}
