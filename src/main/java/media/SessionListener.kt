package media

/** Told when a media session starts ([onStart]) and when it ends ([t]). */
interface SessionListener {
    fun onStart()

    fun t()
}
