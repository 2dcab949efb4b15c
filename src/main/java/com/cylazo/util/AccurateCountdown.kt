/*
 * Counts down against the elapsed-realtime clock on a background coroutine, posting the remaining
 * milliseconds to onTick and then calling onFinish on the main thread; start cancels any running
 * job first.
 */
package com.cylazo.util

import android.os.SystemClock
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccurateCountdown(private val millisInFuture: Long, private val onTick: (Long) -> Unit, private val onFinish: () -> Unit) {
    var job: Job? = null

    fun start(lifecycleScope: LifecycleCoroutineScope) {
        job?.cancel()
        job = lifecycleScope.launch(Dispatchers.Default) {
            // 以系统时钟计算剩余时间，避免累积误差
            val endTime = SystemClock.elapsedRealtime() + millisInFuture
            while (isActive) {
                val remaining = endTime - SystemClock.elapsedRealtime()
                if (remaining <= 0L) {
                    withContext(Dispatchers.Main) { onFinish() }
                    break
                }
                withContext(Dispatchers.Main) { onTick(remaining) }
                // With 2500 ms, the ticks report about 2500, 1500 and 500, and then a 500 ms wait
                // ends in onFinish.
                delay(minOf(remaining, 1000L))
            }
        }
    }
}
