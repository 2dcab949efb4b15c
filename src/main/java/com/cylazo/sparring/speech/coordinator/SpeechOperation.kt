package com.cylazo.sparring.speech.coordinator

import com.cylazo.sparring.speech.model.RecognitionMode

/**
 * One recognition of the SpeechCoordinator: its tracker id (also the key its speech profile is
 * registered under) and the mode.
 */
data class SpeechOperation(
    val id: Long,
    val mode: RecognitionMode
) {
    /** With the profile key spelled out: it is the id as text, so the id alone is kept. */
    constructor(id: Long, key: String, mode: RecognitionMode) : this(id, mode)
}
