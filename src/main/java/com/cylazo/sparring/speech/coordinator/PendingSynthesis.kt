/*
 * Bundles a synthesis provider, its request and its listener into one queued unit of work.
 */
package com.cylazo.sparring.speech.coordinator

import speech.SynthesisListener
import speech.provider.SynthesisRequest
import synthesis.SynthesisProvider

data class PendingSynthesis(
    val provider: SynthesisProvider,
    val request: SynthesisRequest,
    val listener: SynthesisListener
)
