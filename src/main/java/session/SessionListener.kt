package session

/** Told the elapsed time of a running session, in milliseconds. */
interface SessionListener {
    fun onTimeUpdate(time: Long)
}
