package speech.provider

/** Provider-neutral recognition result. */
data class RecognitionResult(
    val text: String,
    val audioPath: String,
    val providerId: SpeechProviderId,
    val reportingType: String,
    val rawResults: List<*> = emptyList<Any>()
)
