package speech

/** No recognition running. */
object RecognitionIdle : RecognitionState()

/** A recognition was started with this operation id. */
data class RecognitionStarted(val operationId: Long) : RecognitionState()

/** Input has stopped; the recognizer is finishing this operation. */
data class RecognitionStopping(val operationId: Long) : RecognitionState()

/** The operation was cancelled before it finished. */
data class RecognitionCancelled(val operationId: Long) : RecognitionState()
