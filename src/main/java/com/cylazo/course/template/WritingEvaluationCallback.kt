package com.cylazo.course.template

import hanzi.writing.WriteEvaluation

/** The writing board's evaluations of a writing card, handled by SwitchCallback's case for that card. */
class WritingEvaluationCallback(private val view: WritingExerciseView, private val caseId: Int) : (WriteEvaluation) -> Unit {
    override fun invoke(evaluation: WriteEvaluation) {
        SwitchCallback(view, caseId)(evaluation)
    }
}
