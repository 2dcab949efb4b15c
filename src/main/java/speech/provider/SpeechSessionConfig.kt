/*
 * Gathers session limits, rate options, the server recognition choice and each provider's
 * settings, and reports whether a given provider has usable settings.
 */
package speech.provider

/** Speech session configuration with the settings of each speech provider. */
data class SpeechSessionConfig(
    val singleSentenceMaxTime: Long,
    val rateOptions: ArrayList<*>,
    val serverRecognitionValue: String?,
    val serverRecognitionProvider: SpeechProviderId?,
    val microsoft: MicrosoftSpeechConfig?,
    val azureFile: AzureFileSpeechConfig?,
    val doubao: DoubaoSpeechConfig?
) {
    fun isProviderConfigured(providerId: SpeechProviderId): Boolean {
        // Provider ids other than the three listed return false.
        return when (providerId) {
            SpeechProviderId.microsoft -> microsoft?.isConfigured == true
            // Endpoint and key must be non-empty; a null azureFile fails the first check.
            SpeechProviderId.azureTranscribe -> azureFile?.endpoint?.isNotEmpty() == true &&
                azureFile.encryptedApiKey.isNotEmpty()
            SpeechProviderId.doubao -> doubao?.encryptedApiKey?.isNotEmpty() == true &&
                doubao.resourceId.isNotEmpty() &&
                doubao.endpoint.isNotEmpty()
            else -> false
        }
    }
}
