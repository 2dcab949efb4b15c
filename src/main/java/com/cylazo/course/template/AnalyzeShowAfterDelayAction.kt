/*
 * Shows the analyze layout when invoked; ExerciseButtonAction schedules it 300 ms later.
 */
package com.cylazo.course.template

class AnalyzeShowAfterDelayAction(private val tkt: LayoutTKT) : () -> Unit {
    override fun invoke() {
        tkt.binding.analyzeLayout.show(true)
    }
}
