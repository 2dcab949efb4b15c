package com.cylazo.sparring.speech.model

/** Why a recognition or synthesis operation ended without a result. */
enum class SpeechErrorCode {
    CANCELLED,
    CONFIGURATION_MISSING,
    RECORDING_FAILED,
    RECOGNITION_FAILED,
    UPLOAD_FAILED,
    SYNTHESIS_FAILED,
}
