package app.recording.callback

/**
 * Called once when the PCM record loop ends without a failure.
 */
fun interface RecordingStopCallback {
    fun invoke()
}
