package com.cylazo.util

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccurateCountdownTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /** Runs the main looper until [done] holds or about five seconds have passed. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun ticksTheRemainingTimeOnTheClockAndFinishesAtTheEnd() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        val ticks = mutableListOf<Long>()
        var finished = false
        AccurateCountdown(2500L, { ticks.add(it) }, { finished = true }).start(owner.lifecycleScope)

        idleUntil { ticks.isNotEmpty() }
        assertEquals(2500L, ticks.first())

        // The remaining time is read from elapsedRealtime, so moving the clock past the end
        // finishes the countdown at its next check.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2600))
        idleUntil { finished }
        assertTrue(finished)
        assertTrue(ticks.all { it in 1..2500 })
    }
}
