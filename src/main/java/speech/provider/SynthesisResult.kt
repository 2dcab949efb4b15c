package speech.provider

/** Provider-neutral synthesis result. */
data class SynthesisResult(
    val filePath: String,
    val businessId: String,
    val audioCode: String?
)
