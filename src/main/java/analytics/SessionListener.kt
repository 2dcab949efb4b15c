package analytics

/** A caller waiting for the speech session to start: [back] gets false when it could not start. */
fun interface SessionListener {
    fun back(started: Boolean)
}
