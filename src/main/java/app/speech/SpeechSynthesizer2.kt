/*
 * Wraps the Microsoft Speech SDK as a SynthesisProvider. It builds one SpeechConfig,
 * SpeechSynthesizer and Connection on first use and reuses them for every later request. All work
 * runs on a single-thread executor, so sessions and SSML jobs run one at a time in submit order.
 * startSynthesis cancels the previous session and queues a new SpeechSynthesisSession, while
 * synthesize speaks SSML, writes the audio bytes and reports through a callback. release tears
 * everything down once, and afterwards both entry points throw IllegalStateException from check.
 */
package app.speech

import com.microsoft.cognitiveservices.speech.Connection
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.cylazo.course.template.CourseTemplate
import com.cylazo.me.ViewTaskRunnable
import speech.provider.MicrosoftSpeechConfig
import speech.provider.SpeechProviderId
import speech.provider.SynthesisRequest
import audio.AudioFileStore
import audio.AudioPlayer
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.io.File
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.cylazo.sparring.speech.coordinator.SpeechCallback
import com.cylazo.sparring.speech.model.SpeechErrorCode
import speech.provider.SpeechError
import speech.provider.SynthesisResult
import synthesis.SynthesisProvider
import synthesis.SynthesisTask

/**
 * config is read only when the synthesizer is first built, so assigning a new config later does
 * not change the synthesizer already in use.
 */
class SpeechSynthesizer2(
    var config: MicrosoftSpeechConfig
) : SynthesisProvider {
    val audioPlayer = AudioPlayer()
    val fileStore = AudioFileStore()

    init {
        // The provider id is only read here, not kept.
        SpeechProviderId.microsoft
    }

    /**
     * One worker thread serialises every synthesis, and release stops it with shutdownNow.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * These three SDK objects are created together by ensureSynthesizer, stay null until the first
     * request and are closed in release.
     */
    var speechConfig: SpeechConfig? = null
    var synthesizer: SpeechSynthesizer? = null
    var connection: Connection? = null
    /**
     * Only sessions from startSynthesis are tracked here; handles returned by synthesize are not.
     */
    var currentTask: SpeechSynthesisSession? = null
    var released = false

    fun release() {
        // This guard makes repeated release calls do nothing.
        if (released) {
            return
        }
        released = true
        // The running session is stopped before the synthesizer it holds is closed below.
        currentTask?.cancel()
        currentTask?.release()
        currentTask = null
        // Each close is wrapped on its own, so a failure is printed and the remaining resources
        // are still closed.
        kotlin.runCatching { synthesizer?.close() }.onFailure { it.printStackTrace() }
        synthesizer = null
        kotlin.runCatching { connection?.close() }.onFailure { it.printStackTrace() }
        connection = null
        kotlin.runCatching { speechConfig?.close() }.onFailure { it.printStackTrace() }
        speechConfig = null
        audioPlayer.release()
        // shutdownNow interrupts the running task and discards queued ones.
        executor.shutdownNow()
    }

    @Throws(URISyntaxException::class)
    fun startSynthesis(request: SynthesisRequest, observer: CourseTemplate): SpeechSynthesisSession {
        check(!released) { "微软 TTS Provider 已释放" }
        // Only one startSynthesis session is kept, so starting a new one cancels the old.
        currentTask?.cancel()
        // Reading config once here gives the synthesizer and the session the same instance even if
        // config is reassigned meanwhile.
        val msConfig = config
        ensureSynthesizer(msConfig)
        val session = SpeechSynthesisSession(
            request = request,
            observer = observer,
            config = msConfig,
            synthesizer = requireNotNull(synthesizer),
            executor = executor,
            audioPlayer = audioPlayer,
            fileStore = fileStore,
        )
        // The Future is stored on the session after submission, so the session can be cancelled
        // through it.
        session.task = executor.submit(ViewTaskRunnable(session, 16))
        currentTask = session
        return session
    }

    /**
     * The session controller's synthesis: [request]'s SSML is spoken into a WAV file at its
     * filePath on the provider's thread, then [callback] completes with that file (or fails).
     */
    override fun synthesize(request: SynthesisRequest, callback: SpeechCallback): SynthesisTask {
        check(!released) { "微软 TTS Provider 已释放" }
        ensureSynthesizer(config)
        val speaker = requireNotNull(synthesizer)
        // This flag is shared by the worker and the returned handle, and once it is set no
        // callback fires.
        val cancelled = AtomicBoolean()
        val task = executor.submit(Runnable {
            try {
                // SpeakSsml blocks the executor thread until the service finishes or cancels.
                val result = speaker.SpeakSsml(request.text)
                result.use {
                    // A cancel that lands while speaking suppresses both onComplete and onError.
                    if (cancelled.get()) return@Runnable
                    if (it.reason != ResultReason.SynthesizingAudioCompleted) {
                        // If cancellation details cannot be read, the generic message below is
                        // used instead.
                        val details = runCatching { SpeechSynthesisCancellationDetails.fromResult(it).errorDetails }.getOrNull()
                        callback.onError(SpeechError(SpeechErrorCode.SYNTHESIS_FAILED, details ?: "微软文本转语音失败", null))
                        return@Runnable
                    }
                    // An empty filePath writes nothing, but onComplete still fires with that empty
                    // path.
                    if (request.filePath.isNotEmpty()) {
                        // Missing parent directories are created, and any existing file is
                        // overwritten.
                        File(request.filePath).also { file -> file.parentFile?.mkdirs() }.writeBytes(it.audioData)
                    }
                    callback.onComplete(SynthesisResult(request.filePath, request.businessId, request.audioCode))
                }
            } catch (throwable: Throwable) {
                // Exceptions, including interruption from cancel(true), are reported only when the
                // task was not cancelled.
                if (!cancelled.get()) {
                    callback.onError(SpeechError(SpeechErrorCode.SYNTHESIS_FAILED, "微软文本转语音失败", throwable))
                }
            }
        })
        return object : SynthesisTask {
            override fun cancel() {
                // compareAndSet lets only the first cancel call stop the SDK and the Future.
                if (!cancelled.compareAndSet(false, true)) return
                runCatching { speaker.StopSpeakingAsync() }
                task.cancel(true)
            }

            // release only marks the task cancelled, which silences callbacks without interrupting
            // the worker.
            override fun release() {
                cancelled.set(true)
            }
        }
    }

    private fun ensureSynthesizer(msConfig: MicrosoftSpeechConfig) {
        // The synthesizer is built once, so later config changes are ignored.
        if (synthesizer == null) {
            val endpoint = msConfig.speechEndpoint
            val host = msConfig.speechHost
            val key = msConfig.subscriptionKey
            // Precedence is endpoint, then host, then key plus region. For example, an empty
            // endpoint with a non-empty host uses fromHost.
            speechConfig = if (endpoint.isNotEmpty()) {
                SpeechConfig.fromEndpoint(URI(endpoint), key)
            } else if (host.isNotEmpty()) {
                SpeechConfig.fromHost(URI(host), key)
            } else {
                SpeechConfig.fromSubscription(key, msConfig.serviceRegion)
            }
            // This format is 16 kHz, 16-bit mono PCM in a RIFF (WAV) container.
            speechConfig!!.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Riff16Khz16BitMonoPcm)
            speechConfig!!.setSpeechSynthesisVoiceName(msConfig.synthesisVoiceName)

            // A null audio config keeps output off the default speaker, so the bytes come back in
            // the result's audioData.
            synthesizer = SpeechSynthesizer(speechConfig, null)
            connection = Connection.fromSpeechSynthesizer(synthesizer)
        }
    }
}
