package com.cylazo.course.adapter

import com.cylazo.model.LessonStart

/** A tap on a lesson of a unit list (UnitItemAdapter's rows). */
interface LessonStartClickListener {
    fun onLessonClick(item: LessonStart)

    /** The same tap, as the row's click handler reports it. */
    fun onStart(item: LessonStart) = onLessonClick(item)
}
