package analytics

/** Events of one AI lesson recording: countdown, saved file, recognised text, end, error, audio to play. */
interface RecordCallback {
    fun onTick(remainingTime: Long)

    fun onRecordSaved(id: String, path: String, token: String?)

    fun onRecognized(text: String, type: String, path: String)

    fun onRecordEnd(text: String, path: String, type: String)

    fun onRecordError(error: String)

    fun onPlayAudio(audio: String)

    /** The speech listener's names for the same events (the argument orders match): a result is onRecognized. */
    fun onResult(text: String, type: String, path: String) = onRecognized(text, type, path)

    /** A partial result, (text, path, type) as onRecordEnd takes them. */
    fun onPartial(text: String, path: String, type: String) = onRecordEnd(text, path, type)

    fun onError(error: String) = onRecordError(error)

    fun onProgress(value: Long) = onTick(value)
}
