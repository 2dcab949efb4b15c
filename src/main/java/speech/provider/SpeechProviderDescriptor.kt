/*
 * Describes one speech provider by its id, a debug label, a set of server values, a reporting
 * string and its RecognitionMode.
 */
package speech.provider

import com.cylazo.sparring.speech.model.RecognitionMode

data class SpeechProviderDescriptor(
    val id: SpeechProviderId,
    val debugName: String,
    val serverValues: Set<String>,
    val reportingValue: String,
    val recognitionMode: RecognitionMode,
)
