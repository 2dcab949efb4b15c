package com.cylazo.course

/** The unit request ended (success or error): the unit screen's load ends (CourseResultAction 4: its learners asked, the error view, the shimmer) and takes a new load again. */
class UnitLoadEndAction(private val activity: UnitActivity, private val job: kotlinx.coroutines.Job) : () -> Unit {
    override fun invoke() {
        CourseResultAction(4, activity, job).invoke()
    }
}
