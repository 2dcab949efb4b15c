package callback2

import audio.AudioFileStore
import com.cylazo.course.template.CallbackDispatcher
import com.ralrato.SkEgnManager
import recognition.SpeechTask
import speech.provider.RecognitionResult
import speech.provider.SpeechError
import speech.provider.SpeechProviderDescriptor
import speech.provider.SpeechProviderId
import speech.provider.SpeechProviders
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One recognition of [SkEgnRecognizer]: the recording runs until stopped or its time limit, then
 * the file's text comes back through HttpResultHandler 0. [delivered] makes the final answer
 * (result, error or cancel) reach the observer once.
 */
class SpeechRecognizeTask(
    val recognizer: SkEgnRecognizer,
    val taskId: Long,
    val callback: SpeechRecognizeCallback
) : SpeechTask {

    val delivered = AtomicBoolean(false)

    /** The provider a result is reported under (the file recognizer). */
    val provider: SpeechProviderDescriptor = SpeechProviders.azureTranscribe

    /** Ends the recording; its file then goes to recognition (ItemClickListener.onRecordEnd). */
    override fun stop() {
        if (delivered.get()) return
        AudioFileStore.remove(recognizer.timeoutTask)
        SkEgnManager.getInstance(recognizer.context).stopRecord()
    }

    override fun cancel() {
        if (!delivered.compareAndSet(false, true)) return
        finishRecording()
        callback.onCancel(taskId)
    }

    override fun release() {
        cancel()
    }

    fun onError(error: SpeechError) {
        if (!delivered.compareAndSet(false, true)) return
        finishRecording()
        callback.onError(taskId, error)
    }

    private fun finishRecording() {
        recognizer.stopped.set(true)
        AudioFileStore.remove(recognizer.timeoutTask)
        SkEgnManager.getInstance(recognizer.context).stopRecord()
        AudioFileStore.release(taskId)
    }
}

/** The recognition observer as the file recognizer reports to it. */
class SpeechRecognizeCallback(private val observer: CallbackDispatcher) {
    fun onText(taskId: Long, text: String, sourceId: String) = observer.onSpeechTextReady(taskId, text, sourceId)

    fun onResult(taskId: Long, result: RecognitionResult) = observer.onResult(taskId, result)

    fun onError(taskId: Long, error: SpeechError) = observer.onSpeechError(taskId, error)

    fun onCancel(taskId: Long) = observer.onSpeechCancel(taskId)
}

/** The engine a result names (HttpResultHandler 0). */
val SpeechProviderDescriptor.engine: SpeechProviderId
    get() = id

/** The reporting type a result carries. */
val SpeechProviderDescriptor.mode: String
    get() = reportingValue
