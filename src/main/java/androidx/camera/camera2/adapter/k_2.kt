package androidx.camera.camera2.adapter

/**
 * The project's own no-argument callbacks and lazy initializers (not a CameraX class), chosen by
 * [kind]; they capture nothing.
 * 24: the text size step of the AI lesson sentences and of the sparring chat's suggested sentence
 *     (18, as the AI lesson chat's flows).
 * 18: the AI Q&A reply's "updated" callback and 25: the AI lesson sentences' default retry action:
 *     nothing to do (0, which nobody reads).
 * 17: AiImageRecognitionDetailActivity.cameraAdapter, which nothing reads, so it never runs (0).
 */
class k_2(@JvmField val kind: Int) : () -> Int {
    override fun invoke(): Int {
        return when (kind) {
            24 -> 18
            else -> 0
        }
    }
}
