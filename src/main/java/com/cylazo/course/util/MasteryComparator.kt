package com.cylazo.course.util

import com.cylazo.model.LessonEntity

// Orders entities by word mastery, highest first
class MasteryComparator<T> : Comparator<LessonEntity> {
    override fun compare(o1: LessonEntity, o2: LessonEntity): Int {
        // Arguments are swapped so larger mastery sorts first; compareValues puts a null mastery
        // before any non-null value.
        return compareValues(o2?.word_entity?.mastery, o1?.word_entity?.mastery)
    }
}
