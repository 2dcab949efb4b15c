package app.recording.callback

/**
 * Gathers the recorder's PCM chunks into packets of about [PACKET_BYTES] (200 ms of 16 kHz 16-bit
 * mono). The gathered packet is handed on through [send] (which reads it from the caller's buffer)
 * before a chunk that would overflow it, and once more as the last packet when [finished].
 */
object AudioChunkPacer {
    const val PACKET_BYTES = 16000 * 2 / 5

    fun append(
        buffer: ByteArray?,
        chunk: ByteArray,
        length: Int,
        finished: Boolean,
        send: () -> Boolean
    ): ByteArray? {
        val size = length.coerceIn(0, chunk.size)
        if (finished) {
            send()
            return if (size > 0) chunk.copyOf(size) else null
        }
        if (size == 0) return buffer
        if (buffer != null && buffer.size + size > PACKET_BYTES) {
            if (!send()) return null
            return chunk.copyOf(size)
        }
        return if (buffer == null) chunk.copyOf(size) else buffer + chunk.copyOf(size)
    }
}
