package com.cylazo.sparring.speech.model

/** Whether the recognition provider follows the server's choice or a forced provider. */
enum class SpeechProviderControlMode {
    FOLLOW_SERVER,
    FORCE_PROVIDER,
}
