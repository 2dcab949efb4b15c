/*
 * Holds the chosen SpeechProviderDescriptor together with a SpeechProviderSource and a
 * SpeechProviderDecisionReason; Selected carries this value.
 */
package speech.provider

import com.cylazo.sparring.speech.model.SpeechProviderDecisionReason
import com.cylazo.sparring.speech.model.SpeechProviderSource

data class SpeechProviderDecision(
    val descriptor: SpeechProviderDescriptor,
    val source: SpeechProviderSource,
    val reason: SpeechProviderDecisionReason,
)
