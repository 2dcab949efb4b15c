/*
 * Handles clicks in CharacterCourseActivity. Type 0 saves progress with false, and every other
 * type redraws the current lesson's character in the lesson template's character view.
 */
package com.cylazo.character

import android.view.View
import app.binding2.CharacterLayoutBinding
import com.cylazo.course.template.CharacterLessonTemplate

class CharacterCourseClickListener(private val activity: CharacterCourseActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.saveProgress(false)
            }
            else -> {
                // Does nothing unless the current template is a CharacterLessonTemplate and the
                // current lesson has a non-null hanzi_entity.
                if (activity.currentTemplate is CharacterLessonTemplate) {
                    activity.currentLesson?.hanzi_entity?.let {
                        ((activity.currentTemplate as CharacterLessonTemplate).binding as CharacterLayoutBinding)
                            .characterView.showCharacter(it)
                    }
                }
            }
        }
    }
}
