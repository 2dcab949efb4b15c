package failure

/** Why no speech provider could be selected. */
abstract class ProviderSelectionError
