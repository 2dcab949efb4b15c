package analytics

/** Events of one AI lesson recording: countdown, saved file, recognised text, end, error, audio to play. */
interface RecordCallback {
    fun onTick(remainingTime: Long)

    fun onRecordSaved(id: String, path: String, token: String?)

    fun onRecognized(text: String, type: String, path: String)

    fun onRecordEnd(text: String, path: String, type: String)

    fun onRecordError(error: String)

    fun onPlayAudio(audio: String)
}
