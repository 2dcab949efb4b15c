/*
 * Stores a loaded lesson, or its wrong-answer review when kind is 1, on CourseActivity. It then
 * logs it as JSON, hides loading and renders it.
 */
package com.cylazo.course

import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson
import com.cylazo.model.Lesson
import com.cylazo.model.LessonWrong

class LessonLoadCallBack(
    private val activity: CourseActivity,
    private val kind: Int
) : HttpCallBack<Any>(activity) {


    override fun success(obj: Any) {
        when (kind) {
            1 -> {
                val wrong = obj as LessonWrong
                // The field is set before showLessonWrong so the display reads the new data. The
                // else branch keeps the same order for showLesson.
                activity.lessonWrong = wrong
                activity.setLogJson(wrong.toJson())
                activity.hideLoading()
                activity.showLessonWrong()
            }
            else -> {
                val lesson = obj as Lesson
                activity.lesson = lesson
                activity.setLogJson(lesson.toJson())
                activity.hideLoading()
                activity.showLesson()
            }
        }
    }
}
