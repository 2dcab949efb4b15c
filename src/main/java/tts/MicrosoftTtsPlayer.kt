package tts

import sessionconfig.TtsConfig

/** The session's Microsoft text-to-speech player, made from its [config]; one is held at a time. */
class MicrosoftTtsPlayer(val config: TtsConfig) {
    var released = false
        private set

    /** The voice the player speaks with, with the session's rate. */
    val voice: String get() = config.voice
    val rate: String get() = config.rate

    fun release() {
        released = true
    }
}
