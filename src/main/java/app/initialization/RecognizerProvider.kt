/*
 * Wraps one SpeechRecognizer as a RecognitionProvider. Each start builds a fresh SpeechCoordinator
 * whose listener forwards only final SpeechResults, and every error, to the caller's
 * SpeechCallback. It then registers the new operation id with SpeechProfiles and starts the
 * recognizer with a copy of the request that carries that id. The coordinator's current operation
 * is set before the recognizer starts, and its task is set from what startRecognition returns, so
 * the listener and the returned SpeechTask share one coordinator.
 */
package app.initialization

import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.sparring.speech.coordinator.SpeechCallback
import com.cylazo.sparring.speech.coordinator.SpeechCoordinator
import com.cylazo.sparring.speech.coordinator.SpeechOperation
import com.cylazo.sparring.speech.coordinator.SpeechResultListener
import com.cylazo.sparring.speech.model.RecognitionMode
import recognition.RecognitionProvider
import recognition.SpeechTask
import speech.engine.SpeechRecognizer
import speech.provider.RecognitionRequest
import speech.provider.RecognitionResult
import speech.provider.SpeechError
import speech.provider.SpeechProviderDescriptor
import speechmodel.SpeechProfiles
import speechmodel.SpeechResult

/**
 * One of the session's recognizers as the RecognitionCoordinator starts it: each start runs the
 * recognizer under its own SpeechCoordinator (the observer's operation), and the final result or
 * the error of that operation goes back to the coordinator's callback.
 */
class RecognizerProvider(
    val recognizer: SpeechRecognizer,
    val descriptor: SpeechProviderDescriptor?
) : RecognitionProvider {

    override fun getMode(): RecognitionMode = recognizer.mode

    override fun start(request: RecognitionRequest, callback: SpeechCallback): SpeechTask {
        val coordinator = SpeechCoordinator(object : SpeechResultListener {
            override fun onSpeechResult(result: Any?, isFinal: Boolean) {
                // Interim results are dropped, and a final result that is not a SpeechResult is
                // ignored without any callback.
                if (!isFinal) return
                val speech = result as? SpeechResult ?: return
                // The reported engine is the descriptor's reportingValue when there is a
                // descriptor, otherwise the engine named by the result itself.
                callback.onRecognitionResult(
                    RecognitionResult(speech.text, speech.audioPath, recognizer.id, descriptor?.reportingValue ?: speech.engine)
                )
            }

            override fun onSpeechError(error: SpeechError) {
                callback.onRecognitionError(error)
            }
        })
        val operationId = coordinator.operationTracker.nextId()
        coordinator.currentOperation = SpeechOperation(operationId, operationId.toString(), recognizer.mode)
        // The id is registered twice, once as a number and once as its string, both with the
        // request's language and the reporting value (empty without a descriptor).
        SpeechProfiles.register(operationId, request.language, descriptor?.reportingValue ?: "")
        SpeechProfiles.register(operationId.toString(), request.language, descriptor?.reportingValue ?: "")
        // The recognizer gets a copy of the request holding the new operationId, so its callbacks
        // carry the id registered above.
        val task = recognizer.startRecognition(request.copy(operationId = operationId), CallbackDispatcher(coordinator, 0))
        coordinator.task = task
        return task
    }
}
