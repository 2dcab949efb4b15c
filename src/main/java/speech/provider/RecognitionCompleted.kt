/*
 * Completed recognition state carrying the operation id and result.
 */
package speech.provider

import speech.RecognitionState

/** Successful recognition reply. */
data class RecognitionCompleted(
    val operationId: Long,
    val result: RecognitionResult
) : RecognitionState() {
    /**
     * Prints the short name Completed.
     */
    override fun toString(): String = "Completed(operationId=$operationId, result=$result)"
}
