package audio

/**
 * The microphone lock of the speech tasks: one request records at a time. An instance is what the
 * synthesizer hands to its sessions; the lock itself is process-wide.
 */
class AudioFileStore {
    companion object {
        private var owner: Long? = null

        /** Takes the microphone for [requestId]; false while another request holds it. */
        @JvmStatic
        @Synchronized
        fun tryAcquire(requestId: Long): Boolean {
            val current = owner
            if (current != null && current != requestId) return false
            owner = requestId
            return true
        }

        @JvmStatic
        @Synchronized
        fun release(requestId: Long) {
            if (owner == requestId) owner = null
        }
    }
}
