package audio

import android.os.Handler
import android.os.Looper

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

        private val handler by lazy { Handler(Looper.getMainLooper()) }

        /** Runs [task] on the main thread after [delayMillis] (a recording's time limit). */
        @JvmStatic
        fun post(task: Runnable, delayMillis: Long) {
            handler.postDelayed(task, delayMillis)
        }

        /** Drops [task] if it has not run yet. */
        @JvmStatic
        fun remove(task: Runnable) {
            handler.removeCallbacks(task)
        }
    }
}
