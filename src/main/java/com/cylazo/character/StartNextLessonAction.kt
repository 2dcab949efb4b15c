/*
 * Opens the start screen for the lesson held in lessonRef and finishes the result activity.
 */
package com.cylazo.character

import android.os.Bundle
import com.cylazo.model.CharacterLesson
import kotlin.jvm.internal.Ref
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity

class StartNextLessonAction(private val lessonRef: Ref.ObjectRef<CharacterLesson>, private val activity: CharacterResultActivity) :
    Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle()
        // The lesson is read from the ref at call time, not when the action is built; a null
        // lesson_id becomes an empty string.
        bundle.putString("num", lessonRef.element.num.toString())
        bundle.putString("lesson_id", lessonRef.element.lesson_id ?: "")
        activity.launchActivity(CharacterStartActivity::class.java, bundle, 12)
        activity.finish()
    }
}
