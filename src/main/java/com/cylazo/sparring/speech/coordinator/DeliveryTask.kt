package com.cylazo.sparring.speech.coordinator

/**
 * Hands a recognition result to the listener on the coordinator's callback thread: kind 1 the
 * final result, kind 0 the text so far. Dropped when a newer operation has taken over.
 */
class DeliveryTask(
    private val coordinator: SpeechCoordinator,
    private val operationId: Long,
    private val listener: SpeechResultListener?,
    private val result: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (!coordinator.operationTracker.isCurrent(operationId)) return
        listener?.onSpeechResult(result, kind == 1)
    }
}
