package provider

import speech.provider.RecognitionResult

/** Gets a recognition's results: the partial ones while it runs, then the final one. */
interface RecognitionListener {
    fun onResult(result: RecognitionResult)

    fun onFinalResult(result: RecognitionResult)
}
