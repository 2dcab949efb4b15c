package speech.provider

/** Doubao speech configuration. */
data class DoubaoSpeechConfig(
    val encryptedApiKey: String,
    val resourceId: String,
    val endpoint: String,
    val chunkDurationMillis: Int = 200
)
