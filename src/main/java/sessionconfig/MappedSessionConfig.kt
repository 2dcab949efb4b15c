package sessionconfig

import speech.provider.MicrosoftSpeechConfig

/** The Microsoft text-to-speech part of a session's config: its voice, rate and service settings. */
data class TtsConfig(
    val voice: String,
    val rate: String,
    val speechConfig: MicrosoftSpeechConfig?
) {
    /** True when the service settings are complete enough to synthesize. */
    fun isAvailable(): Boolean = speechConfig?.isConfigured == true
}

/** A session config as the speech controller uses it: its TTS config and its provider entries. */
class MappedSessionConfig(
    val ttsConfig: TtsConfig?,
    val entries: List<Any?> = emptyList()
)
