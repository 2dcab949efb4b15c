package speech.provider

/** Provider-neutral recognition request. */
data class RecognitionRequest(
    val operationId: Long,
    val audioPath: String,
    val language: String,
    val timeLimitSeconds: Long,
    /** The reference text the speaker reads, when the request has one. */
    val text: String = ""
)
