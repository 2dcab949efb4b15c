package recognition

/** A running recognition, as a provider hands it to the coordinator. */
interface SpeechTask {
    fun stop()

    fun cancel()

    fun release()
}
