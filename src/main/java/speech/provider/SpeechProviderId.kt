/*
 * Wraps a provider string so that ids compare by value.
 */
package speech.provider

data class SpeechProviderId(
    val value: String,
) {
    /**
     * Because equality is by value, SpeechProviderId("doubao_websocket") equals doubao even though
     * it is a different instance.
     */
    companion object {
        val microsoft = SpeechProviderId("microsoft")
        val azureTranscribe = SpeechProviderId("azure_transcribe")
        val doubao = SpeechProviderId("doubao_websocket")
    }
}
