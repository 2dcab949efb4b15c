package timing

/** A playback time (ms) the speech coordinator last let through. */
data class TimePoint(val time: Long)
