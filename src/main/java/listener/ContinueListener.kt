package listener

/** Told by a lesson-guide layout when its step is done. */
interface ContinueListener {
    fun next()
}
