package speech

/** The state of one recognition operation, as the recognition coordinator keeps it. */
abstract class RecognitionState
