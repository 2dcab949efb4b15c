/*
 * A ProviderSelectionError that names the SpeechProviderId it refers to.
 */
package speech.provider

import failure.ProviderSelectionError

data class UnsupportedProvider(
    val providerId: SpeechProviderId,
) : ProviderSelectionError()
