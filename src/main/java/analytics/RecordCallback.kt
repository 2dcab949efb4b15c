package analytics

import speech.provider.RecognitionResult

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

    /** A spoken text's audio was synthesized to [path]. */
    fun synthesisFinished(path: String?) {
    }

    /** Playback of a spoken text starts: [file] is the synthesized audio, [filePath] the path asked for. */
    fun onTalkPlayStart(file: String, filePath: String) = onPlayAudio(file)

    /** A spoken text could not be started; [filePath] is the path it was to be written to. */
    fun onSpeakFailed(filePath: String) {
    }

    /** The recognizer's answer for a recording: its text, reporting type and audio path. */
    fun onRecognitionResult(result: RecognitionResult) = onRecognized(result.text, result.reportingType, result.audioPath)
}
