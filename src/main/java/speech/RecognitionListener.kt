package speech

import speech.provider.SpeechError

/** What the recognition coordinator tells the screen about one recognition. */
interface RecognitionListener {
    fun onRemainingTime(seconds: Long)

    fun onSpeechError(error: SpeechError)
}
