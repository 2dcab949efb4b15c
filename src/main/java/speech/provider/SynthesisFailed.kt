/*
 * Failed synthesis state carrying the operation id and error.
 */
package speech.provider

import speech.SynthesisState

/** Failed synthesis reply. */
data class SynthesisFailed(
    val operationId: Long,
    val error: SpeechError
) : SynthesisState() {
    /**
     * Prints the short name Failed.
     */
    override fun toString(): String = "Failed(operationId=$operationId, error=$error)"
}
