package app.recording.callback

/**
 * Receives one value from the PCM record loop: a whole frame of audio, or the failure that ended
 * it.
 */
fun interface AudioChunkConsumer<T> {
    fun invoke(value: T)
}
