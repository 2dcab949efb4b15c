/*
 * Failed recognition state carrying the operation id and error.
 */
package speech.provider

import speech.RecognitionState

/** Failed recognition reply. */
data class RecognitionFailed(
    val operationId: Long,
    val error: SpeechError
) : RecognitionState() {
    /**
     * Prints the short name Failed.
     */
    override fun toString(): String = "Failed(operationId=$operationId, error=$error)"
}
