package speech.provider

import com.fasterxml.jackson.annotation.i0_2

/** Successful recognition reply. */
data class RecognitionCompleted(
    val operationId: Long,
    val result: RecognitionResult
) : i0_2() {
    /**
     * Prints without the class name, so the text reads as Completed(...).
     */
    override fun toString(): String = "Completed(operationId=$operationId, result=$result)"
}
