package speech

import speech.provider.SpeechError
import speech.provider.SynthesisResult

/** What the synthesis coordinator tells the screen about one synthesis. */
interface SynthesisListener {
    fun onSynthesisResult(result: SynthesisResult)

    fun onSynthesisCompleted(result: SynthesisResult)

    fun onSynthesisError(error: SpeechError)
}
