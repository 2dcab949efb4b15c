package speech.provider

/** Azure file speech configuration. */
data class AzureFileSpeechConfig(
    val endpoint: String,
    val encryptedApiKey: String,
    val language: String,
    val prompt: String,
    val model: String
)
