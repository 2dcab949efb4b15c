package androidx.camera.camera2.pipe.core

/**
 * The project's own dialog button steps (not a CameraX class), chosen by [kind]:
 * 7: the permission notice's agree button (the profile's camera/photo notice): [target], the step that asks for the
 * permissions, runs.
 */
class PermissionAgreeAction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            7 -> (target as () -> Unit).invoke()
        }
    }
}
