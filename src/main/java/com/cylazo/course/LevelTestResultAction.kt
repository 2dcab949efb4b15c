package com.cylazo.course

/** The level test result's steps as a `() -> Unit` (LevelTestResultCallback's ids: 0 and 3 finish, 1 shows the grade, 2 plays). */
class LevelTestResultAction(
    private val activity: LevelTestResultActivity,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        LevelTestResultCallback(activity, selector).invoke()
    }
}
