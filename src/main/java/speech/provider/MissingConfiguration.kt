/*
 * A ProviderSelectionError that carries the SpeechProviderId it concerns, compared by that id.
 */
package speech.provider

import failure.ProviderSelectionError

data class MissingConfiguration(
    val providerId: SpeechProviderId,
) : ProviderSelectionError()
