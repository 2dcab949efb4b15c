/*
 * Sets userPlay to false on the bound exercise's word play view when tapped; both type branches do
 * the same thing.
 */
package com.cylazo.ailesson.view

import android.view.View
import app.binding2.AiLessonMsgExerciseBinding

class AiLessonWordPlayClickListener(val binding: AiLessonMsgExerciseBinding, val type: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> binding.aiLessonWordPlayView.userPlay = false
            else -> binding.aiLessonWordPlayView.userPlay = false
        }
    }
}
