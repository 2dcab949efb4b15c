package app.discover.sync

import com.cylazo.discover2.model.Discover2StudyConfig

data class Discover2TaskSessionState(
    val uid: String,
    var lid: Int,
    val taskId: Int,
    var duration: Int = 0,
    var studyConfig: Discover2StudyConfig?,
    var updatedAt: Long = 0L
) {
    /** The session's study target: the task's daily experience and coin limits. */
    val target: Discover2StudyConfig?
        get() = studyConfig

    /**
     * Only studyConfig changes; every other field, including updatedAt, is kept.
     */
    fun copyWithConfig(config: Discover2StudyConfig?): Discover2TaskSessionState {
        return copy(studyConfig = config)
    }
}
