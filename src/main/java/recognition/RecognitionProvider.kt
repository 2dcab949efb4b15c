package recognition

import com.cylazo.sparring.speech.coordinator.SpeechCallback
import com.cylazo.sparring.speech.model.RecognitionMode
import speech.provider.RecognitionRequest

/** A speech recognition engine: starts a recognition and reports to the callback. */
interface RecognitionProvider {
    fun getMode(): RecognitionMode

    fun start(request: RecognitionRequest, callback: SpeechCallback): SpeechTask
}
