package speech

/** No synthesis running. */
object SynthesisIdle : SynthesisState()

/** A synthesis was started with this operation id. */
data class SynthesisStarted(val operationId: Long) : SynthesisState()

/** The operation was cancelled before it finished. */
data class SynthesisCancelled(val operationId: Long) : SynthesisState()

/** The synthesized audio of this operation is being written to its file. */
data class SynthesisSaving(val operationId: Long) : SynthesisState()
