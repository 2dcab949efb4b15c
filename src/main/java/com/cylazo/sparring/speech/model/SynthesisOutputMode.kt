package com.cylazo.sparring.speech.model

/** What a synthesis does with its audio: play it, write it to the file, or both. */
enum class SynthesisOutputMode {
    PLAY_AND_FILE,
    PLAY_ONLY,
    FILE_ONLY,
}
