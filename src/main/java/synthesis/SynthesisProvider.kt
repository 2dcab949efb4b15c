package synthesis

import com.cylazo.sparring.speech.coordinator.SpeechCallback
import speech.provider.SynthesisRequest

/** A speech synthesis engine: synthesises a request and reports to the callback. */
interface SynthesisProvider {
    fun synthesize(request: SynthesisRequest, callback: SpeechCallback): SynthesisTask
}
