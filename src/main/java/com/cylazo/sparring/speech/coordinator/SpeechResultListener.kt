package com.cylazo.sparring.speech.coordinator

import speech.provider.SpeechError

/** What a SpeechCoordinator delivers: the recognised text (partial, then final) or the error. */
interface SpeechResultListener {
    fun onSpeechResult(result: Any?, isFinal: Boolean)

    fun onSpeechError(error: SpeechError)
}
