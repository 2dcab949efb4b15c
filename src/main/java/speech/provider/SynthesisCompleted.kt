/*
 * Completed synthesis state carrying the operation id and result.
 */
package speech.provider

import speech.SynthesisState

/** Successful synthesis reply. */
data class SynthesisCompleted(
    val operationId: Long,
    val result: SynthesisResult
) : SynthesisState() {
    /**
     * Prints the short name Completed.
     */
    override fun toString(): String = "Completed(operationId=$operationId, result=$result)"
}
