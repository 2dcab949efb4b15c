/*
 * Attaches a title string to a SpeechProviderControlConfig, so options compare equal only when
 * both title and config match.
 */
package speech.provider

data class SpeechProviderControlOption(
    val title: String,
    val config: SpeechProviderControlConfig,
)
