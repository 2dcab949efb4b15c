/*
 * Runs one streaming recognition over an OkHttp WebSocket, with each callback reposting its work
 * onto the session's executor rather than running on OkHttp's thread. onOpen sends the compressed
 * request frame and only then starts recording. Each binary message is parsed by handleResponse,
 * which pushes new text to the observer and calls finish on the frame flagged as last. Failures,
 * server error frames and socket closes all go to session.fail.
 */
package app.recording.callback

import analytics.PcmToWavConverter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import speechmodel.SpeechResult

/**
 * The Doubao streaming socket of one [session]: once open it sends the full client request (the
 * audio format, sequence 1) and starts the recorder; each server response hands on the text so
 * far, and the last one (or a server error) ends the session. Work runs on the session's executor.
 */
class RecognitionSocketListener(val session: PcmRecognitionSession) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        session.post {
            // The session may already have ended before the socket opened, and then nothing is
            // sent and recording never starts.
            if (session.finished.get()) return@post
            val payload = AudioPacketEncoder.compress(requestJson().toByteArray(Charsets.UTF_8))
            // Frame layout: four header bytes, sequence number 1, payload length, then the gzip
            // payload, with both integers big-endian.
            val message = AudioPacketEncoder.concat(
                byteArrayOf(0x11, 0x11, 0x11, 0x00),
                AudioPacketEncoder.intToBytes(1),
                AudioPacketEncoder.intToBytes(payload.size),
                payload
            )
            // OkHttp returns false when it will not queue the frame, and the session then fails
            // instead of recording.
            if (!webSocket.send(message.toByteString())) {
                session.fail("豆包语音连接失败", null)
                return@post
            }
            // Recording starts only after the request frame is queued, so no audio goes out ahead
            // of it.
            session.started = true
            session.startRecording()
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val data = bytes.toByteArray()
        // The bytes are copied on OkHttp's thread, and only parsing moves to the executor.
        session.post { handleResponse(data) }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        session.post { session.fail("豆包语音连接失败", t) }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // A close from the server is reported through fail, with its code and reason in the
        // message.
        session.post { session.fail("豆包语音连接已关闭:$code $reason", null) }
    }

    /**
     * The audio block matches what the recorder produces (16 kHz, 16-bit, mono PCM), and uid is
     * the session's connectId.
     */
    fun requestJson(): String = JSONObject()
        .put("user", JSONObject().put("uid", session.connectId))
        .put(
            "audio", JSONObject()
                .put("format", "pcm")
                .put("rate", 16000)
                .put("bits", 16)
                .put("channel", 1)
                .put("language", session.request.language)
        )
        .put(
            "request", JSONObject()
                .put("model_name", "bigmodel")
                .put("enable_punc", true)
                .put("result_type", "full")
        )
        .toString()

    fun handleResponse(data: ByteArray) {
        // Frames shorter than 8 bytes, or arriving after the session finished, are ignored.
        if (session.finished.get() || data.size < 8) return
        try {
            // The header length is the low nibble of byte 0 in 4-byte units, so a first byte of
            // 0x11 gives 4 bytes. The type is byte 1's high nibble, the flags its low nibble, and
            // compression is byte 2's low nibble, where 1 means gzip.
            val headerSize = (data[0].toInt() and 0x0f) * 4
            val type = (data[1].toInt() and 0xff) ushr 4
            val flags = data[1].toInt() and 0x0f
            val compression = data[2].toInt() and 0x0f
            var offset = headerSize
            if (type == 0x0f) {
                // A type 0x0f frame holds a code, a size, then the payload; it always fails the
                // session, even if text arrived earlier.
                val code = AudioPacketEncoder.bytesToInt(data, offset)
                val size = AudioPacketEncoder.bytesToInt(data, offset + 4)
                var payload = data.copyOfRange(offset + 8, offset + 8 + size)
                if (compression == 1) payload = AudioPacketEncoder.decompress(payload)
                session.fail("豆包语音识别失败:$code ${String(payload, Charsets.UTF_8)}", null)
                return
            }
            if (type != 0x09) return
            // Frames of any type other than 0x09 are skipped. Flag bit 0x01 means a 4-byte field
            // sits before the size and is stepped over, and bit 0x02 marks the last frame.
            if (flags and 0x01 != 0) offset += 4
            val last = flags and 0x02 != 0
            val size = AudioPacketEncoder.bytesToInt(data, offset)
            offset += 4
            var payload = data.copyOfRange(offset, offset + size)
            if (compression == 1) payload = AudioPacketEncoder.decompress(payload)
            // An empty payload, or JSON without result.text, gives "".
            val text = if (payload.isEmpty()) "" else
                JSONObject(String(payload, Charsets.UTF_8)).optJSONObject("result")?.optString("text") ?: ""
            // Only non-empty text that differs from the last one reaches the observer, so repeated
            // frames do not fire again.
            if (text.isNotEmpty() && text != session.lastResult) {
                session.lastResult = text
                session.observer.onSpeechTextReady(session.requestId, text, session.request.audioPath)
            }
            if (last) finish()
        } catch (throwable: Throwable) {
            // Bad lengths, a broken gzip stream or bad JSON all land here and fail the session.
            session.fail("豆包语音结果解析失败", throwable)
        }
    }

    fun finish() {
        // compareAndSet lets only the first caller through, so the recorder stops and the result
        // is delivered once.
        if (!session.finished.compareAndSet(false, true)) return
        session.recorder?.stop()
        val audioPath = session.request.audioPath
        // The WAV is written only when the request gave an audioPath and the conversion succeeded,
        // otherwise the result carries "".
        val saved = audioPath.isNotEmpty() && PcmToWavConverter.pcmToWav(session.audioFilePath, audioPath)
        session.cleanup()
        session.observer.onSpeechResult(
            session.requestId,
            SpeechResult(
                session.lastResult,
                if (saved) audioPath else "",
                session.request.language,
                session.dispatcher.reportingValue
            )
        )
    }
}
