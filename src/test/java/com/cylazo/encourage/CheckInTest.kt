/*
 * Signs in, then uploads a study time for today's UTC date through ClockApi.updateTime. After
 * Backend has received the /v2/clock/add post, it opens the streak screen from the main screen's
 * treasure entry, which must show one study day.
 */
package com.cylazo.encourage

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import com.cylazo.api.ClockApi
import com.cylazo.api.HttpCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start
import java.time.LocalDate
import java.time.ZoneOffset

/** Today's study time uploaded is a check-in that the streak screen (the study tab's treasure) counts. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    @Test
    fun todaysStudyTimeCountsAsACheckIn() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        // The screen after the launcher is taken to be the main screen directly, with no loop over
        // intermediate screens.
        val main = Start.next()!! as FragmentActivity
        // LocalDate.toString gives the ISO yyyy-MM-dd form, taken here in UTC; the callback
        // overrides nothing, so only the request itself matters.
        ClockApi.updateTime("1", "120", LocalDate.now(ZoneOffset.UTC).toString(), object : HttpCallBack<Any>() {})
        // Waiting for the post keeps the streak screen from opening before the check-in has
        // reached Backend.
        assertTrue(Start.waitFor { Backend.posted("/v2/clock/add").isNotEmpty() })
        main.findViewById<View>(R.id.treasureLayout).performClick()
        val streak = Start.next()!!
        assertEquals("EncourageActivity", streak.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(streak.window.decorView).contains("Study days: 1") })
    }
}
