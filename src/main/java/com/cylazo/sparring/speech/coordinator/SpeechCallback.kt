package com.cylazo.sparring.speech.coordinator

import speech.provider.RecognitionResult
import speech.provider.SpeechError
import speech.provider.SynthesisResult

/**
 * What a provider reports to its coordinator: a recognition its result or error, a synthesis its
 * partial result, completion or error. Each call defaults to doing nothing.
 */
interface SpeechCallback {
    fun onRecognitionResult(result: RecognitionResult) {}

    fun onRecognitionError(error: SpeechError) {}

    fun onResult(result: SynthesisResult) {}

    fun onComplete(result: SynthesisResult) {}

    fun onError(error: SpeechError) {}
}
