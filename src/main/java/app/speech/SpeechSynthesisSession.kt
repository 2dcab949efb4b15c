/*
 * Finishes one Microsoft synthesis request: it plays the audio, writes it to the request's file,
 * and moves the SynthesisCoordinator behind the observer through the saving and completed states.
 * The output mode picks playback, file, or both. cancel, fail and the final completion each claim
 * the cancelled flag by compareAndSet, so only one of them reports an end. Coordinator state
 * changes happen under its lock and only when its stateMachine accepts them, and events are posted
 * to its dispatcher.
 */
package app.speech

import audio.AudioFileStore
import audio.AudioPlayer
import com.microsoft.cognitiveservices.speech.AudioDataStream
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.cylazo.course.template.SpeechSynthesisObserver
import com.cylazo.sparring.speech.coordinator.SynthesisCoordinator
import com.cylazo.sparring.speech.coordinator.SynthesisEventRunnable
import com.cylazo.sparring.speech.model.SynthesisOutputMode
import speech.provider.MicrosoftSpeechConfig
import speech.provider.SpeechError
import speech.SynthesisCancelled
import speech.provider.SynthesisCompleted
import speech.provider.SynthesisRequest
import speech.provider.SynthesisResult
import speech.SynthesisSaving
import recognition.SpeechTask
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

class SpeechSynthesisSession(
    val request: SynthesisRequest,
    val observer: SpeechSynthesisObserver,
    val config: MicrosoftSpeechConfig,
    val synthesizer: SpeechSynthesizer,
    val executor: ExecutorService,
    val audioPlayer: AudioPlayer,
    fileStore: AudioFileStore,
) : SpeechTask {
    val requestId = request.operationId
    val cancelled = AtomicBoolean()
    val released = AtomicBoolean()
    /**
     * Future of the running synthesis; cancel interrupts it and release drops it.
     */
    var task: Future<*>? = null

    /** The session's observer, as the synthesis task reads it. */
    val listener: SpeechSynthesisObserver
        get() = observer

    /** The speaking style of the session's voice (its SSML express-as). */
    val style: String
        get() = config.style

    /** The synthesis task's failure: as [fail]. */
    fun onError(error: SpeechError) = fail(error)

    /** The synthesis task's finished audio: saved and handed on as [saveAndDeliver], with the SSML spoken as its audio code. */
    @Throws(IOException::class)
    fun onAudio(audioData: ByteArray, sdkResult: SpeechSynthesisResult, ssml: String) = saveAndDeliver(audioData, sdkResult, ssml)

    /**
     * Stopping is the same as cancelling here.
     */
    override fun stop() = cancel()
    override fun cancel() {
        if (!cancelled.compareAndSet(false, true)) return
        // If the player's stop throws, the two calls after it are skipped, yet the coordinator
        // step below still runs.
        runCatching {
            audioPlayer.stop()
            synthesizer.StopSpeakingAsync()
            task?.cancel(true)
        }.onFailure(Throwable::printStackTrace)
        val coordinator = observer.target as SynthesisCoordinator
        synchronized(coordinator) {
            // Cancelling only counts if the state machine accepts it for this request.
            if (coordinator.stateMachine.tryCancel(requestId)) {
                coordinator.state = SynthesisCancelled(requestId)
                coordinator.finishRequest(requestId)
                // Start the next queued request, if any
                val next = coordinator.pending.pollFirst()
                if (next != null) coordinator.launch(next)
            }
        }
    }

    /**
     * Only drops the task reference; it neither cancels nor touches the coordinator.
     */
    override fun release() {
        if (!released.compareAndSet(false, true)) return
        task = null
    }

    fun fail(error: SpeechError) {
        if (!cancelled.compareAndSet(false, true)) return
        // Playback halts before the coordinator hears of the failure.
        audioPlayer.stop()
        (observer.target as SynthesisCoordinator).fail(requestId, error)
    }

    @Throws(IOException::class)
    fun saveAndDeliver(audioData: ByteArray, sdkResult: SpeechSynthesisResult, audioCode: String) {
        // Playback blocks until the stream is drained or cancelled, so the second check skips
        // saving after a cancel during play. FILE_ONLY skips playback, and PLAY_ONLY skips the
        // file and the saving state.
        if (cancelled.get()) return
        val synthesisResult = SynthesisResult(request.filePath, request.businessId, audioCode)
        if (request.outputMode != SynthesisOutputMode.FILE_ONLY) playStreaming(sdkResult)
        if (cancelled.get()) return
        if (request.outputMode != SynthesisOutputMode.PLAY_ONLY) {
            val destination = request.filePath
            // An empty filePath writes nothing, yet the saving state below is still posted.
            if (destination.isNotEmpty()) File(destination).also { it.parentFile?.mkdirs() }.outputStream().use { stream -> stream.write(audioData); stream.flush() }
            val coordinator = observer.target as SynthesisCoordinator
            synchronized(coordinator) {
                if (coordinator.stateMachine.trySave(requestId)) {
                    coordinator.state = SynthesisSaving(requestId)
                    coordinator.dispatcher.post(SynthesisEventRunnable(coordinator, requestId, coordinator.timer, synthesisResult, 0))
                }
            }
        }
        // Claiming the flag here makes a later cancel or fail a no-op for this finished request.
        if (cancelled.compareAndSet(false, true)) {
            val coordinator = observer.target as SynthesisCoordinator
            synchronized(coordinator) {
                if (coordinator.stateMachine.tryComplete(requestId)) {
                    coordinator.state = SynthesisCompleted(requestId, synthesisResult)
                    coordinator.dispatcher.post(SynthesisEventRunnable(coordinator, requestId, coordinator.timer, synthesisResult, 1))
                }
            }
        }
    }

    /**
     * Reads 1024-byte chunks until readData gives 0 or less or the session is cancelled. The
     * player starts, and the observer gets dispatchSpeechAt, only on the first non-empty chunk, so
     * silent output never starts playback. The finally block closes the stream, then drains and
     * stops the player, even after an exception.
     */
    private fun playStreaming(sdkResult: SpeechSynthesisResult) {
        val stream = AudioDataStream.fromResult(sdkResult)
        val buffer = ByteArray(1024)
        var started = false
        try {
            while (!cancelled.get()) {
                val bytesRead = stream.readData(buffer).toInt()
                if (bytesRead <= 0) break
                if (!started) { started = true; audioPlayer.start(); observer.dispatchSpeechAt(requestId) }
                audioPlayer.write(bytesRead, buffer)
            }
        } finally {
            stream.close()
            AudioPlayer.drain(audioPlayer)
            audioPlayer.stop()
        }
    }
}
