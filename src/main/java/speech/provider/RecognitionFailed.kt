package speech.provider

import com.fasterxml.jackson.annotation.i0_2

/** Failed recognition reply. */
data class RecognitionFailed(
    val operationId: Long,
    val error: SpeechError
) : i0_2() {
    /**
     * Prints without the class name, as Failed(...), with the error.
     */
    override fun toString(): String = "Failed(operationId=$operationId, error=$error)"
}
