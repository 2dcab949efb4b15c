package speech

/** The state of one synthesis operation, as the synthesis coordinator keeps it. */
abstract class SynthesisState
