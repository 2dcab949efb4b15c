package com.cylazo.sparring.speech.coordinator

/**
 * Passes a playback time let through by the coordinator's throttle to the session, unless a later
 * time has been let through since it was posted.
 */
class CoordinatorTask(
    private val coordinator: SpeechCoordinator,
    private val time: Long,
    private val session: ((Long) -> Unit)?
) : Runnable {
    override fun run() {
        if (coordinator.pendingPoint?.time != time) return
        session?.invoke(time)
    }
}
