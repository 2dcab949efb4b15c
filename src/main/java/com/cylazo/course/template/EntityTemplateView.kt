/*
 * A template view for a lesson entity: it inflates LayoutFyBinding with an empty local file
 * directory, offers no hints and does nothing in onTemplateReady.
 */
package com.cylazo.course.template

import android.content.Context
import app.binding2.LayoutFyBinding
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp

class EntityTemplateView(
    context: Context,
    val type: String,
    val entity: LessonEntity?
) : ExerciseTemplateView<LayoutFyBinding>(context, LayoutFyBinding::inflate, "",entity) {
    // 开始时间
    var startTime: Long = 0

    override fun onTemplateReady(isLoadSuccess: Boolean) {

    }

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    init {

        post {
            if (isInEditMode) {
                return@post
            }
        }

    }

}
