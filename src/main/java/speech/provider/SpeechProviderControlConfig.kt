/*
 * Pairs a SpeechProviderControlMode with a provider id, which may be null when no provider is
 * given.
 */
package speech.provider

import com.cylazo.sparring.speech.model.SpeechProviderControlMode

data class SpeechProviderControlConfig(
    val mode: SpeechProviderControlMode,
    val providerId: SpeechProviderId?,
)
