/*
 * Wraps a ProviderSelectionError as the ProviderSelectionResult case that carries an error instead
 * of a decision.
 */
package speech.provider

import failure.ProviderSelectionError
import selection.ProviderSelectionResult

data class Failed(
    val error: ProviderSelectionError,
) : ProviderSelectionResult()
