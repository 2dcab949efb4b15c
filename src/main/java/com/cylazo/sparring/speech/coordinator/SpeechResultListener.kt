package com.cylazo.sparring.speech.coordinator

import speech.provider.SpeechError

/**
 * What a SpeechCoordinator delivers: the recognised text (partial, then final) or the error, the
 * input volume while listening and the start of a reply's speech.
 */
interface SpeechResultListener {
    fun onSpeechResult(result: Any?, isFinal: Boolean)

    fun onSpeechError(error: SpeechError)

    fun onVolumeChanged(volume: Int) {}

    fun onSpeakingStarted(requestId: Long) {}
}
