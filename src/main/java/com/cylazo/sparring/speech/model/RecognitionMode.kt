package com.cylazo.sparring.speech.model

/** How a recognition provider takes its audio: streamed while recording, or as a file upload. */
enum class RecognitionMode {
    STREAMING,
    FILE_UPLOAD,
}
