package com.cylazo.sparring.speech.coordinator

import speech.SynthesisListener
import speech.provider.SynthesisResult

/**
 * A synthesis session's event posted to the coordinator's dispatcher: kind 0 the saved result,
 * kind 1 the completion (as SynthesisCallback delivers them).
 */
class SynthesisEventRunnable(
    private val coordinator: SynthesisCoordinator,
    private val requestId: Long,
    private val listener: SynthesisListener?,
    private val result: SynthesisResult,
    private val kind: Int
) : Runnable {
    override fun run() {
        SynthesisCallback(coordinator, requestId, listener, result, kind).invoke()
    }
}
