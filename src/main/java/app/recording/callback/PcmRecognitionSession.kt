/*
 * Runs one streaming recognition: it records PCM into a temporary file, turns paced chunks into
 * numbered binary packets sent over the WebSocket, and reports volume, start, cancel and errors to
 * the observer. The finished flag gates every ending: whichever of cancel, fail or the
 * recognizer's setup flips it first does the cleanup and report, and later calls return early.
 * Stop and cancel work, and anything given to post, runs on one single-thread executor that
 * release shuts down.
 */
package app.recording.callback

import audio.AudioFileStore
import audio.RecordingSession
import okio.ByteString.Companion.toByteString
import java.util.UUID
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.view.ActionRunnable
import com.cylazo.sparring.speech.model.SpeechErrorCode
import recognition.SpeechTask
import speech.provider.DoubaoSpeechConfig
import speech.provider.RecognitionRequest
import speech.provider.SpeechError
import speech.provider.SpeechProviderDescriptor
import speech.provider.SpeechProviders
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okio.ByteString

class PcmRecognitionSession(
    val request: RecognitionRequest,
    val observer: CallbackDispatcher,
    val config: DoubaoSpeechConfig,
    client: OkHttpClient
) : SpeechTask {

    val requestId = request.operationId
    val dispatcher: SpeechProviderDescriptor = SpeechProviders.doubao
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val finished = AtomicBoolean(false)
    val stopRequested = AtomicBoolean(false)
    val released = AtomicBoolean(false)
    /**
     * For example, audioPath "/a/b" with operationId "r1" gives "/a/b.doubao_ws_r1.pcm", which
     * cleanup deletes.
     */
    val audioFilePath = "${request.audioPath}.doubao_ws_$requestId.pcm"
    val connectId = UUID.randomUUID().toString()
    var recorder: RecordingSession? = null
    var webSocket: WebSocket? = null
    var timeoutFuture: ScheduledFuture<*>? = null
    var started = false
    var pcmBuffer: ByteArray? = null
    /**
     * Next packet number handed out by sendAudio; audio packets start at 2.
     */
    var sequence = 2
    var lastResult = ""

    override fun stop() {
        // Only the first stop before the session finishes queues the recorder stop.
        if (finished.get() || !stopRequested.compareAndSet(false, true)) return
        executor.execute { if (!finished.get()) recorder?.stop() }
    }

    override fun cancel() {
        if (!finished.compareAndSet(false, true)) return
        executor.execute {
            recorder?.stop()
            // Reported as a cancel once started is true, otherwise as a CANCELLED error.
            if (started) observer.onSpeechCancel(requestId) else observer.onSpeechError(requestId, SpeechError(SpeechErrorCode.CANCELLED, "", null))
            cleanup()
        }
    }

    override fun release() {
        if (!released.compareAndSet(false, true)) return
        // A running session is cancelled first; executor.shutdown still lets that queued cancel
        // and its cleanup run.
        if (!finished.get()) cancel() else {
            timeoutFuture?.cancel(false)
            recorder?.release()
        }
        executor.shutdown()
    }

    fun cleanup() {
        // Cancel calls this on the executor, while fail calls it on the caller's thread; a failed
        // file delete is ignored.
        timeoutFuture?.cancel(false)
        recorder?.release()
        recorder = null
        webSocket?.cancel()
        webSocket = null
        AudioFileStore.release(requestId)
        try {
            File(audioFilePath).delete()
        } catch (throwable: Throwable) {
        }
    }

    fun post(function: () -> Unit) {
        // After release, work is dropped, and a rejection from an executor that is already shut
        // down is swallowed.
        if (released.get()) return
        try {
            executor.execute(ActionRunnable(15, this, function))
        } catch (e: RejectedExecutionException) {
        }
    }

    fun fail(message: String, error: Throwable?) {
        if (!finished.compareAndSet(false, true)) return
        // Cleanup finishes before the observer hears the RECOGNITION_FAILED error.
        cleanup()
        observer.onSpeechError(requestId, SpeechError(SpeechErrorCode.RECOGNITION_FAILED, message, error))
    }

    fun startRecording() {
        // A second call, or one made after the session ended, does nothing.
        if (finished.get() || recorder != null) return
        val session = RecordingSession(audioFilePath)
        recorder = session
        try {
            session.start(
                onVolume = { volume ->
                    if (!finished.get()) observer.onSpeechVolumeChanged(requestId, volume)
                },
                onInactivity = { error ->
                    fail(
                        if (error.value == 4) "豆包 PCM 采集文件写入失败" else "豆包 PCM 长时间没有声音",
                        null
                    )
                },
                onPcmAudio = { chunk, length, finished ->
                    pcmBuffer = AudioChunkPacer.append(pcmBuffer, chunk, length, finished) {
                        val packet = pcmBuffer
                        packet == null || sendAudio(packet, finished)
                    }
                }
            )
            observer.onSpeechStarted(requestId)
            observer.onListening(requestId)
            // A stop that arrived before the recorder existed found a null recorder, so it is
            // applied here.
            if (stopRequested.get()) session.stop()
        } catch (throwable: Throwable) {
            fail("豆包 PCM 录音启动失败", throwable)
        }
    }

    fun sendAudio(packet: ByteArray, final: Boolean): Boolean {
        if (finished.get()) return false
        // Each call takes the next number, and the final packet is negated, so two packets and a
        // final one go out as 2, 3, -4.
        var packetSequence = sequence++
        if (final) packetSequence = -packetSequence
        require(if (final) packetSequence < 0 else packetSequence > 0) { "豆包音频包序号与结束标志不一致" }
        val payload = AudioPacketEncoder.compress(packet)
        // This gives 0x21 for an ordinary packet and 0x23 for the final one.
        val messageFlags = ((if (final) 3 else 1) or 0x20).toByte()
        val serialization = 1.toByte()
        // Four header bytes, then the sequence, the payload length and the compressed payload.
        val message = AudioPacketEncoder.concat(
            byteArrayOf(0x11, messageFlags, serialization, 0x00),
            AudioPacketEncoder.intToBytes(packetSequence),
            AudioPacketEncoder.intToBytes(payload.size),
            payload
        )
        // A missing socket or a send that OkHttp refuses fails the whole session, and the pacer
        // callback gets false.
        return webSocket?.send(message.toByteString()) == true || run {
            fail("", null)
            false
        }
    }

}
