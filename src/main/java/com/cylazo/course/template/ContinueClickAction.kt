package com.cylazo.course.template

/** The continue button shown with the analysis: moves on to the next exercise. */
class ContinueClickAction(private val template: ExerciseTemplateView<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        template.next()
    }
}
