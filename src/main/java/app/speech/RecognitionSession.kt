/*
 * Runs one continuous Microsoft recognition over a PCM file beside the request's recording and
 * reports text to the observer. start claims the request's AudioFileStore slot, builds the
 * recognizer, attaches four RecognizerEventHandler instances and starts; if that fails, it frees
 * everything and rethrows. Stop, cancel, errors and session end queue their follow-up work on one
 * single-thread executor, so it runs in order. The shared cancelled flag is claimed once, by
 * whichever ending comes first.
 */
package app.speech

import analytics.PcmAudioSource
import audio.AudioFileStore
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.cylazo.course.template.SpeechRecognitionObserver
import com.cylazo.course.view.ActionRunnable
import com.cylazo.review.adapter.AudioConfigFactory
import com.cylazo.sparring.speech.model.SpeechErrorCode
import speech.provider.MicrosoftSpeechConfig
import speech.provider.RecognitionRequest
import speech.provider.SpeechError
import speech.provider.SpeechProviders
import speech.provider.SpeechProviderId
import speech.provider.RecognitionResult
import speechmodel.SpeechResult
import recognition.SpeechTask
import java.net.URISyntaxException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

class RecognitionSession(
    val request: RecognitionRequest,
    @JvmField
    val observer: SpeechRecognitionObserver,
    val config: MicrosoftSpeechConfig,
) : SpeechTask {
    @JvmField
    val requestId = request.operationId
    val provider = SpeechProviders.microsoft
    @JvmField
    val executor = Executors.newSingleThreadExecutor()
    @JvmField
    val cancelled = AtomicBoolean()
    val released = AtomicBoolean()
    /**
     * JSON results of recognised segments in arrival order, with empty ones skipped.
     */
    val results = arrayListOf<String>()
    /**
     * Final texts so far; partial text is shown appended to this.
     */
    val transcript = StringBuilder()
    @JvmField
    val tempPath = request.audioPath.temporaryPcmPath
    var speechConfig: SpeechConfig? = null
    var audioConfig: AudioConfig? = null
    var recognizer: SpeechRecognizer? = null
    var audioInput: PcmAudioSource? = null

    /** Where the request's recording is kept. */
    val audioPath: String
        get() = request.audioPath

    /** The recognised phrases so far. */
    val words: ArrayList<String>
        get() = results

    /** Where the stop task hands the final result: on to the observer as its speech result. */
    val listener = ResultListener()

    /** The provider and reporting name the stop task puts into the result. */
    val options = Options(provider.id, provider.reportingValue)

    class Options(val mode: SpeechProviderId, val language: String)

    inner class ResultListener {
        fun onResult(requestId: Long, result: RecognitionResult) {
            observer.onSpeechResult(requestId, SpeechResult(result.text, result.audioPath, request.language, result.reportingType))
        }
    }

    @Throws(URISyntaxException::class)
    fun start() {
        // Keyed by requestId; if another task holds the slot, nothing is built.
        if (!AudioFileStore.tryAcquire(requestId)) throw IllegalStateException("麦克风正在被其他语音任务使用")
        try {
            speechConfig = AudioConfigFactory.createSpeechConfig(config)
            audioInput = PcmAudioSource(tempPath)
            audioConfig = AudioConfig.fromStreamInput(audioInput)
            recognizer = SpeechRecognizer(speechConfig, request.language, audioConfig)
            // Listeners are attached before recognition starts, so no early event goes unhandled.
            registerListeners()
            observer.onSpeechStarted(requestId)
            recognizer?.startContinuousRecognitionAsync()
        } catch (t: Throwable) {
            AudioFileStore.release(requestId)
            closeResources()
            throw t
        }
    }

    /**
     * Does not set cancelled, so a later cancel still runs. If stopping throws, the error is
     * reported and the queued task gets a null future; a null recognizer also gives it one.
     */
    override fun stop() {
        if (cancelled.get()) return
        val stopTask: Future<Void>? = try { recognizer?.stopContinuousRecognitionAsync() } catch (t: Throwable) { reportError(SpeechError(SpeechErrorCode.RECOGNITION_FAILED, "微软语音识别停止失败", t)); null }
        executor.execute(StopRecognitionRunnable(this, stopTask, 0))
    }

    override fun cancel() {
        // Goes on only if no earlier cancel, error or session end has set the flag; a failing stop
        // is swallowed.
        if (!cancelled.compareAndSet(false, true)) return
        val stopTask: Future<Void>? = try { recognizer?.stopContinuousRecognitionAsync() } catch (t: Throwable) { null }
        executor.execute(StopRecognitionRunnable(this, stopTask, 1))
    }

    override fun release() {
        // Runs once. If the session is still live, cancel queues the stop task; otherwise
        // resources close right here. shutdown still runs tasks already queued but refuses new
        // ones.
        if (!released.compareAndSet(false, true)) return
        if (!cancelled.get()) cancel() else closeResources()
        executor.shutdown()
    }

    /**
     * Indexes 0 to 3 pick the handler's branch and must match its constants.
     */
    fun registerListeners() {
        recognizer?.recognizing?.addEventListener(RecognizerEventHandler(this, 0))
        recognizer?.recognized?.addEventListener(RecognizerEventHandler(this, 1))
        recognizer?.canceled?.addEventListener(RecognizerEventHandler(this, 2))
        recognizer?.sessionStopped?.addEventListener(RecognizerEventHandler(this, 3))
    }

    fun reportError(error: SpeechError) {
        if (!cancelled.compareAndSet(false, true)) return
        executor.execute(ActionRunnable(16, this, error))
    }

    /**
     * Synchronized so calls from the executor and from release don't interleave. Each close
     * failure is printed and the rest still close, and the store slot is released on every call.
     */
    @Synchronized
    fun closeResources() {
        recognizer?.runCatching(SpeechRecognizer::close)?.onFailure(Throwable::printStackTrace); recognizer = null
        audioConfig?.runCatching(AudioConfig::close)?.onFailure(Throwable::printStackTrace); audioConfig = null
        audioInput?.runCatching(PcmAudioSource::close)?.onFailure(Throwable::printStackTrace); audioInput = null
        speechConfig?.runCatching(SpeechConfig::close)?.onFailure(Throwable::printStackTrace); speechConfig = null
        AudioFileStore.release(requestId)
    }

    /**
     * "a/b.wav" becomes "a/b_temp.pcm", "a/b" becomes "a/b_temp.pcm", and an empty path stays
     * empty.
     */
    private val String.temporaryPcmPath: String get() = if (isEmpty()) "" else if (endsWith(".wav")) dropLast(4) + "_temp.pcm" else "$this" + "_temp.pcm"
}
