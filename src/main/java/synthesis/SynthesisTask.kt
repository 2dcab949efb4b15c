package synthesis

/** A running synthesis, as a provider hands it to the coordinator. */
interface SynthesisTask {
    fun cancel()

    fun release()
}
