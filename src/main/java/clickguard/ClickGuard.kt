package clickguard

import android.content.Context
import android.os.SystemClock

/** Lets one tap through: a second tap on the same key within [INTERVAL] ms is dropped. */
object ClickGuard {
    private const val INTERVAL = 500L
    private val lastTaps = HashMap<String, Long>()

    @JvmStatic
    fun run(context: Context, key: String, action: () -> Any?) {
        val now = SystemClock.elapsedRealtime()
        val last = lastTaps[key]
        if (last != null && now - last < INTERVAL) return
        lastTaps[key] = now
        action()
    }
}
