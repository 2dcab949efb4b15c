package state

/** A reload flag guarded by the object's own lock: [pending] is set while a reload waits to run. */
class ExposureState {
    @Volatile
    var pending: Boolean = false
}
