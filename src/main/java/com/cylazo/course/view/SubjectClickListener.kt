package com.cylazo.course.view

/** Told when a subject box of an exercise is tapped. */
interface SubjectClickListener {
    fun onSubjectItemClick(item: ItemViewState)
}
