import com.cylazo.ext.runDelayed
package com.cylazo.course.template
import com.cylazo.ext.runDelayed

import com.cylazo.ext.runDelayed
class ExerciseButtonAction(private val tkt: LayoutTKT) : (Boolean) -> Unit {
import com.cylazo.ext.runDelayed
    /**
import com.cylazo.ext.runDelayed
     * Status 1 marks a correct answer and status 3 a wrong one.
import com.cylazo.ext.runDelayed
     */
import com.cylazo.ext.runDelayed
    override fun invoke(isCorrect: Boolean) {
import com.cylazo.ext.runDelayed
        when (isCorrect) {
import com.cylazo.ext.runDelayed
            true -> tkt.binding.exerciseBtnLayout.setStatus(1)
import com.cylazo.ext.runDelayed
            else -> tkt.binding.exerciseBtnLayout.setStatus(3)
import com.cylazo.ext.runDelayed
        }
import com.cylazo.ext.runDelayed
        // The panel appears 300 ms after the status change.
import com.cylazo.ext.runDelayed
        tkt.runDelayed(300L, AnalyzeShowAfterDelayAction(tkt))
import com.cylazo.ext.runDelayed
    }
import com.cylazo.ext.runDelayed
}
