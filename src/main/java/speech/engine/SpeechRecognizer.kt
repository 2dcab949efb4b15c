package speech.engine

import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.sparring.speech.model.RecognitionMode
import recognition.SpeechTask
import speech.provider.RecognitionRequest
import speech.provider.SpeechProviderId

/** One speech recognition provider: which it is, how it recognizes, and a recognition started on it. */
interface SpeechRecognizer {
    val id: SpeechProviderId

    val mode: RecognitionMode

    /** Starts recognizing [request]; [observer] is told its progress and result. */
    fun startRecognition(request: RecognitionRequest, observer: CallbackDispatcher): SpeechTask

    fun release()
}
