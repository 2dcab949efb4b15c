/*
 * An error value that combines a SpeechErrorCode, a message and an underlying Throwable, which may
 * be null.
 */
package speech.provider

import com.cylazo.sparring.speech.model.SpeechErrorCode

data class SpeechError(
    val code: SpeechErrorCode,
    val message: String,
    val cause: Throwable?,
)
