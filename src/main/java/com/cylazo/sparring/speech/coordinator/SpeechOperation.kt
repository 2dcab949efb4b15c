package com.cylazo.sparring.speech.coordinator

import com.cylazo.sparring.speech.model.RecognitionMode

/** One recognition of the SpeechCoordinator: its tracker id, the speech profile id and the mode. */
data class SpeechOperation(
    val operationId: Long,
    val id: String,
    val mode: RecognitionMode
)
