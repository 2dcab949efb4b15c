/*
 * Grades a recorded answer against a pass mark of 60 and reports the result to the owning
 * template. Mode 0 works out the result and then either reports it at once or hands a mode-1
 * instance that carries the result to the recording panel's continue button. That mode-1 instance
 * only forwards its score to onCheck.
 */
package com.cylazo.course.template

import app.binding2.ImageSubjectBinding

class AnswerCheckAction(
    val owner: SubjectExerciseTemplate,
    val score: Boolean,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val answerScore = owner.recordInfo?.getRecordScore() ?: 0.0
                var hasKeyError = true
                // In mode 4 the answer only passes when a record exists and has no key error
                if (owner.exerciseModel.type?.config?.mode == 4) {
                    hasKeyError = owner.recordInfo?.hasKeyError(owner.model.hollow_text ?: "") == false
                }
                // A missing record counts as 0 and fails. Despite its name, hasKeyError is true
                // here when the key check passed. So, for example, 75 with no key error passes and
                // 59.5 fails.
                val continueError = answerScore >= 60 && hasKeyError
                if (continueError == false) {
                    owner.answerResult = false
                }
                // Test sources, and instances built with score false, report at once. Otherwise
                // owner.binding must be an ImageSubjectBinding or the cast throws.
                if (owner.sourceType == "test" || score == false) {
                    owner.onCheck(continueError)
                } else {
                    (owner.binding as ImageSubjectBinding).recordingPanel.setContinue(continueError && owner.answerResult)
                    (owner.binding as ImageSubjectBinding).recordingPanel.setBtnContinueClickListener(AnswerCheckAction(owner, continueError, 1))
                }
            }
            else -> {
                owner.onCheck(score)
            }
        }
    }

}
