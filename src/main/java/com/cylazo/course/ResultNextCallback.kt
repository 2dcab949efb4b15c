/*
 * Handles a value returned to the result screen, as a (Any?) -> Any callback keyed by action.
 * Action 0 casts the value to StudyNext and sets the nextOne label. Action 1 stores the value as a
 * QuestUserCompleteReport. Action 2 and any other number continue to the next study step at the
 * lesson's level. Every path returns Unit.
 */
package com.cylazo.course

import app.config.LessonHelper
import com.cylazo.R
import com.cylazo.ext.nextAction
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.StudyNext

class ResultNextCallback(
    private val activity: ResultActivity,
    private val actionType: Int
) : (Any?) -> Any {
    override fun invoke(t: Any?): Any {
        when (actionType) {
            0 -> {
                // A null value or a null button falls back to the _continue string. In either
                // case, action 10 is passed to nextAction with 1500L to show nextOne.
                val next = t as StudyNext?
                activity.apply {
                    if (next != null) {
                        viewBinding().nextOne.text = next.button ?: getString(R.string._continue)
                    } else {
                        viewBinding().nextOne.text = getString(R.string._continue)
                    }
                    activity.nextAction(1500L, ResultActionCallback(activity, 10))
                }
            }
            1 -> {
                // The cast has no null handling, so the value must be a non-null
                // QuestUserCompleteReport.
                activity.questReport = t as QuestUserCompleteReport
            }
            2 -> {
                activity.apply {
                    LessonHelper.continueStudyNext(
                        activity,
                        lessonStart?.lesson?.level?.toString()
                    )
                }
            }
            else -> {
                activity.apply {
                    LessonHelper.continueStudyNext(
                        activity,
                        lessonStart?.lesson?.level?.toString()
                    )
                }
            }
        }
        return Unit
    }
}
