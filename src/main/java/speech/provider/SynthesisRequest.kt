package speech.provider

import com.cylazo.sparring.speech.model.SynthesisOutputMode

/** Provider-neutral synthesis request. */
data class SynthesisRequest(
    val operationId: Long,
    val text: String,
    val audioCode: String?,
    val filePath: String,
    val businessId: String,
    val outputMode: SynthesisOutputMode
)
