package com.cylazo.course

/** Lesson screen steps run later; kind 0: the lesson starts (after the microphone permission was answered). */
class CourseAction(private val activity: CourseActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.startLesson(activity.userData, activity.lessonStart)
        else -> Unit
    }
}
