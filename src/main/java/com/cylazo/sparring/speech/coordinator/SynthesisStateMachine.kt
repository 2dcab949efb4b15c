package com.cylazo.sparring.speech.coordinator

/**
 * The steps of one synthesis request as SpeechSynthesisSession takes them, each allowed by the
 * coordinator's tracker: a cancel or the completion only once per id, the save while the id is
 * still pending.
 */
class SynthesisStateMachine(private val tracker: SpeechRequestTracker) {
    fun tryCancel(requestId: Long): Boolean = tracker.release(requestId)

    fun trySave(requestId: Long): Boolean = tracker.isPending(requestId)

    fun tryComplete(requestId: Long): Boolean = tracker.tryConsume(requestId)
}
