/*
 * Defines one fixed descriptor for each predefined SpeechProviderId and resolves an id to its
 * descriptor.
 */
package speech.provider

import com.cylazo.sparring.speech.model.RecognitionMode

object SpeechProviders {
    val microsoft = SpeechProviderDescriptor(
        id = SpeechProviderId.microsoft,
        debugName = "微软",
        serverValues = setOf("Microsoft"),
        reportingValue = "Microsoft",
        recognitionMode = RecognitionMode.STREAMING,
    )

    /**
     * This is the only descriptor here that uses FILE_UPLOAD; the other two stream.
     */
    val azureTranscribe = SpeechProviderDescriptor(
        id = SpeechProviderId.azureTranscribe,
        debugName = "Azure OpenAI API",
        serverValues = setOf("AzureTranscribe"),
        reportingValue = "AzureTranscribe",
        recognitionMode = RecognitionMode.FILE_UPLOAD,
    )

    val doubao = SpeechProviderDescriptor(
        id = SpeechProviderId.doubao,
        debugName = "豆包 WebSocket API",
        serverValues = setOf("Doubao"),
        reportingValue = "",
        recognitionMode = RecognitionMode.STREAMING,
    )

    /**
     * Checks microsoft, azureTranscribe and doubao in that order and returns the first whose id is
     * equal, else null. For example, SpeechProviderId("azure_transcribe") yields azureTranscribe,
     * while any unlisted id yields null. A new descriptor must be added to this list before it can
     * be found.
     */
    fun findDescriptor(providerId: SpeechProviderId): SpeechProviderDescriptor? =
        listOf(microsoft, azureTranscribe, doubao)
            .firstOrNull { it.id == providerId }
}
