/*
 * Starts streaming speech recognition over a WebSocket, one PcmRecognitionSession at a time. Each
 * start cancels the previous session and resolves the API key. With no key it reports a
 * configuration error. Otherwise it takes the AudioFileStore lock for the request id and opens a
 * socket whose RecognitionSocketListener drives the session. One OkHttpClient serves all sessions,
 * and release tears down both the current session and that client.
 */
package app.recording.callback

import audio.AudioFileStore
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.sparring.speech.model.RecognitionMode
import com.cylazo.sparring.speech.model.SpeechErrorCode
import app.util3.FileDownloader
import speech.engine.SpeechRecognizer
import recognition.SpeechTask
import speech.provider.DoubaoSpeechConfig
import speech.provider.RecognitionRequest
import speech.provider.SpeechError
import speech.provider.SpeechProviderId
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class DoubaoRecognizer(
    private val config: DoubaoSpeechConfig
) : SpeechRecognizer {

    override val id = SpeechProviderId.doubao
    override val mode = RecognitionMode.STREAMING
    private var currentSession: PcmRecognitionSession? = null
    /**
     * Shared by every session; with a 30-second ping interval OkHttp pings open sockets, so a dead
     * connection shows up as a socket failure.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .pingInterval(30, TimeUnit.SECONDS)
        .build()

    override fun startRecognition(request: RecognitionRequest, observer: CallbackDispatcher): SpeechTask {
        currentSession?.cancel()
        val session = PcmRecognitionSession(request, observer, config, client)
        val apiKey = FileDownloader.resolve(config.encryptedApiKey)
        if (apiKey.isEmpty()) {
            // The session is new, so this compare-and-set wins; marking it finished makes any
            // later cancel or fail return early.
            if (session.finished.compareAndSet(false, true)) observer.onSpeechError(
                session.requestId,
                SpeechError(SpeechErrorCode.CONFIGURATION_MISSING, "", null)
            )
        } else {
            // The request id must hold the AudioFileStore lock before a socket is opened; if the
            // lock is refused, the call throws instead of returning a session.
            if (!AudioFileStore.tryAcquire(session.requestId)) throw IllegalStateException("麦克风正在被其他语音任务使用")
            try {
                session.webSocket = client.newWebSocket(
                    Request.Builder()
                        .url(config.endpoint)
                        .header("X-Api-Key", apiKey)
                        .header("X-Api-Resource-Id", config.resourceId)
                        .header("X-Api-Connect-Id", session.connectId)
                        .build(),
                    RecognitionSocketListener(session)
                )
            } catch (throwable: Throwable) {
                // Releases the lock and stops the session's executor before rethrowing, so a
                // failed connect leaves no held lock or live executor thread.
                AudioFileStore.release(session.requestId)
                session.finished.set(true)
                session.executor.shutdownNow()
                throw throwable
            }
        }
        // Stored even on the empty-key path, so the next start or release can cancel it.
        currentSession = session
        return session
    }

    override fun release() {
        currentSession?.cancel()
        currentSession?.release()
        currentSession = null
        client.connectionPool.evictAll()
        client.dispatcher.executorService.shutdown()
    }
}
