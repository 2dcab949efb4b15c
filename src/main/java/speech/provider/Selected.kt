/*
 * A ProviderSelectionResult case that wraps a SpeechProviderDecision, the counterpart of Failed,
 * which holds an error.
 */
package speech.provider

import selection.ProviderSelectionResult

data class Selected(
    val decision: SpeechProviderDecision,
) : ProviderSelectionResult()
