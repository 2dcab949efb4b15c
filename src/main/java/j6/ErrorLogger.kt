package j6

import android.util.Log

/** Logs a throwable that a caller caught and replaced by a fallback value. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun m(t: Throwable?) {
        Log.w(TAG, t?.message, t)
    }
}
