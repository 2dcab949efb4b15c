package speech.provider

/**
 * Tells whether a provider's configuration is present, so that it can be selected.
 */
interface ProviderAvailability {
    fun isAvailable(id: SpeechProviderId): Boolean
}
