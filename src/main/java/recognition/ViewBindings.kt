package recognition

import speech.provider.SpeechProviderControlConfig

/** The debug page's speech recognition choice, stored for the next sessions (app.util2.ViewBindings). */
object ViewBindings {
    @JvmStatic
    fun setSpeechRecognition(config: SpeechProviderControlConfig) =
        app.util2.ViewBindings.saveSpeechProviderConfig(config)
}
