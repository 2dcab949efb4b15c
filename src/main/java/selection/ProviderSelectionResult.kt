package selection

/** The outcome of selecting a speech provider: selected or failed. */
abstract class ProviderSelectionResult
