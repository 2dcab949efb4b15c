/*
 * Supplies one value for CharacterCourseActivity, picked by the type given at construction. Types
 * 0 to 2 read the matching intent extra, and any other type builds a CharacterSubmit.
 */
package com.cylazo.character

import com.cylazo.model.CharacterSubmit
import app.ui3.getStringExtraOrEmpty as getExtra

class CharacterCourseArgSupplier(private val activity: CharacterCourseActivity, private val type: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                activity.intent.getExtra("lesson_id")
            }
            1 -> {
                activity.intent.getExtra("num")
            }
            2 -> {
                activity.intent.getExtra("type")
            }
            else -> {
                // The lesson id comes from the activity at call time, not from an extra.
                CharacterSubmit(
                    lesson_id = activity.getLessonId()
                )
            }
        }
    }
}
