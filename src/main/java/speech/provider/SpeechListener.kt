package speech.provider

/**
 * Receives one recognition session's progress, partial and final results, and its error.
 */
interface SpeechListener {
    fun onError(error: SpeechError)

    fun onFinalResult(result: RecognitionResult)

    fun onPartialResult(result: RecognitionResult)

    fun onProgress(value: Long)
}
