package speech.provider

import speech.RecognitionState

/** The microphone was asked for in this operation; recording has not begun. */
data class RecordingRequest(val operationId: Long) : RecognitionState()
