/*
 * A RecognitionState that pairs a Long operation id with a RecognitionMode.
 */
package speech.provider

import speech.RecognitionState
import com.cylazo.sparring.speech.model.RecognitionMode

data class Recording(
    val operationId: Long,
    val mode: RecognitionMode,
) : RecognitionState()
