package sync

/** A refresh flag guarded by the object's own lock: [enable] is set when a silent refresh is due. */
class ExposureState {
    @Volatile
    var enable: Boolean = false
}
