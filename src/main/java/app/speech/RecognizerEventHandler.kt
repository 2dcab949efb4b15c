/*
 * One handler class serves all four recognizer events. The eventType fixed at registration picks
 * the branch and how the event arguments are cast. Partial text is shown on top of the transcript,
 * final text extends it, provider errors go to reportError, and session end queues the closing
 * task.
 */
package app.speech

import com.microsoft.cognitiveservices.speech.CancellationErrorCode
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.util.EventHandler
import com.cylazo.me.ViewTaskRunnable
import com.cylazo.sparring.speech.model.SpeechErrorCode
import speech.provider.SpeechError

class RecognizerEventHandler<T>(
    val owner: RecognitionSession,
    val eventType: Int,
) : EventHandler<T> {
    override fun onEvent(sender: Any?, eventArgs: T) {
        when (eventType) {
            OnRecognizing -> {
                val args = eventArgs as SpeechRecognitionEventArgs
                if (!owner.cancelled.get() && args.result.reason == ResultReason.RecognizingSpeech)
                    // Transcript "Hello. " plus partial "how ar" reports "Hello. how ar".
                    owner.observer.onSpeechTextReady(owner.requestId, owner.transcript.toString() + (args.result.text ?: ""), owner.request.audioPath)
            }

            OnRecognized -> {
                val args = eventArgs as SpeechRecognitionEventArgs
                with(owner) {
                    if (cancelled.get()) return
                    // Other reasons, such as NoMatch, leave the transcript unchanged.
                    if (args.result.reason == ResultReason.RecognizedSpeech) {
                        transcript.append(args.result.text ?: "")
                        observer.onSpeechTextReady(requestId, transcript.toString(), request.audioPath)
                    }
                    // Runs whatever the reason, so the JSON of a no-match segment is kept too.
                    args.result.properties.getProperty(PropertyId.SpeechServiceResponse_JsonResult)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let(results::add)
                }
            }

            OnCanceled -> {
                val args = eventArgs as SpeechRecognitionCanceledEventArgs
                // Cancellations with NoError pass silently; others are reported once through
                // reportError.
                if (args.errorCode != CancellationErrorCode.NoError)
                    owner.reportError(SpeechError(SpeechErrorCode.RECOGNITION_FAILED, "微软语音识别被供应商取消", null))
            }

            // Session stopped
            else -> {
                val args = eventArgs as SessionEventArgs
                // Claims the flag, so a session end after cancel or error queues no second end
                // task.
                if (owner.cancelled.compareAndSet(false, true))
                    owner.executor.execute(ViewTaskRunnable(owner, 15))
            }
        }
    }

    /**
     * Any value other than these three is treated as session stopped.
     */
    private companion object {
        const val OnRecognizing = 0
        const val OnRecognized = 1
        const val OnCanceled = 2
    }
}
