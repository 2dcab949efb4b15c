package hanzi.writing

/**
 * Result of checking one handwritten stroke: the wrong stroke, the right one with more to come,
 * or the last one, which completes the character.
 */
sealed interface WriteEvaluation

object WriteMismatch : WriteEvaluation

object WriteNext : WriteEvaluation

object WriteDone : WriteEvaluation
