package speech.provider

import com.fasterxml.jackson.annotation.i0_2
import com.cylazo.sparring.speech.model.RecognitionMode

/**
 * Pairs an operation id with the recognition mode it was started under.
 */
data class Recording(
    val operationId: Long,
    val mode: RecognitionMode,
) : i0_2()
