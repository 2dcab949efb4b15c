/*
 * Holds Microsoft recognition and synthesis settings, checks readiness and copies with a new rate.
 */
package speech.provider

/** Microsoft speech configuration. */
data class MicrosoftSpeechConfig(
    val logEnabled: Boolean,
    val speechHost: String,
    val speechEndpoint: String,
    val speechEndpointId: String,
    val subscriptionKey: String,
    val serviceRegion: String,
    val recognitionLanguage: String,
    val synthesisLanguage: String,
    val synthesisVoiceName: String,
    val volume: String,
    val rate: String,
    val pitch: String,
    val contour: String,
    val style: String
) {
    /**
     * Needs a non-empty subscription key plus any one of endpoint, host or region.
     */
    val isConfigured: Boolean
        get() = subscriptionKey.isNotEmpty() &&
            (speechEndpoint.isNotEmpty() || speechHost.isNotEmpty() || serviceRegion.isNotEmpty())

    /**
     * Returns a new instance; this one keeps its rate.
     */
    fun withRate(newRate: String): MicrosoftSpeechConfig = copy(rate = newRate)
}
