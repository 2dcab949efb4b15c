package com.cylazo.sparring.speech.coordinator

/**
 * Lets a playback time through when at least intervalMillis passed since the last one let
 * through, or when the time went back (a seek).
 */
class TimeThrottle(private val intervalMillis: Long) {
    private var last: Long = -1L

    @Synchronized
    fun shouldEmit(time: Long): Boolean {
        if (last < 0L || time < last || time - last >= intervalMillis) {
            last = time
            return true
        }
        return false
    }
}
