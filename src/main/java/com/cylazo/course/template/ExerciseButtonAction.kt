/*
 * Sets the exercise button status from the answer result, then shows the analyze layout after a
 * delay.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed

class ExerciseButtonAction(private val tkt: LayoutTKT) : (Boolean) -> Unit {
    override fun invoke(isCorrect: Boolean) {
        when (isCorrect) {
            // A correct answer gives status 1; false gives status 3.
            true -> tkt.binding.exerciseBtnLayout.setStatus(1)
            else -> tkt.binding.exerciseBtnLayout.setStatus(3)
        }
        tkt.runDelayed(300L, AnalyzeShowAfterDelayAction(tkt))
    }
}
