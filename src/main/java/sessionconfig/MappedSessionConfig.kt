@file:JvmName("MappedSessionConfigs")

package sessionconfig

import speech.provider.MicrosoftSpeechConfig
import speech.provider.SpeechSessionConfig

/**
 * A session's speech config as the speech controller keeps it: the mapped provider config, its
 * Microsoft text-to-speech part and its entries (the rate options).
 */
class MappedSessionConfig(
    val sessionConfig: SpeechSessionConfig,
    val ttsConfig: MicrosoftSpeechConfig?,
    val entries: List<*>
)

/** The voice the text-to-speech part speaks with. */
val MicrosoftSpeechConfig.voice: String
    get() = synthesisVoiceName

/** True when the text-to-speech part is complete enough to synthesize. */
fun MicrosoftSpeechConfig.isAvailable(): Boolean = isConfigured
