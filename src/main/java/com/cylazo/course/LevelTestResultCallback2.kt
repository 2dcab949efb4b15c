/*
 * Handles one callback for the level test result screen. Selector 0 marks an exit request and
 * starts the before-exit chain, which ends in LevelTestResultAction 3, and any other selector
 * stores the argument as the task report.
 */
package com.cylazo.course

import com.cylazo.model.QuestUserCompleteReport

class LevelTestResultCallback2(
    private val activity: LevelTestResultActivity,
    // 0 -> back pressed, else -> stores the completed task report
    private val selector: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val action = LevelTestResultAction(activity, 3)
                activity.exitRequested = true
                activity.beforeExit(LevelTestResultConfigCallback(activity, action, 0))
            }
            else -> {
                // This is a non-null cast, so a null or differently typed p1 throws.
                activity.taskReport = p1 as QuestUserCompleteReport
            }
        }
    }
}
