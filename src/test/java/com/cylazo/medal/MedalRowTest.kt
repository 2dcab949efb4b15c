/*
 * Drives the app on Robolectric against the local test backend through sign-in, the launcher, the
 * me tab, the profile and its medal row, checking each screen it reaches. Before it touches a
 * view, each step polls through Start.waitFor, because the screens fill in after they open.
 */
package com.cylazo.medal

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/** The learner's profile, opened from the me tab, shows its medal row (no medal held yet), which opens the medal list. */
@RunWith(RobolectricTestRunner::class)
class MedalRowTest {

    @Test
    fun theProfilesMedalRowOpensTheMedals() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!! as FragmentActivity
        main.findViewById<View>(R.id.meLayout).performClick()
        // The me tab's content shows only after the tab click is handled, so the test polls for
        // meData before clicking it.
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.meData)?.isShown == true })
        main.findViewById<View>(R.id.meData).performClick()
        val profile = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(profile.window.decorView).contains("Learner") })
        val row = profile.findViewById<View>(R.id.medalLayout)
        // The row must have a nonzero size as well as be shown, so it has been measured and laid
        // out before it is clicked.
        assertTrue(Start.waitFor { row.isShown && row.width > 0 && row.height > 0 })
        row.performClick()
        val medals = Start.next()!!
        // The activity is matched by simple name only, so the test holds without a reference to
        // its class.
        assertEquals("MedalActivity", medals.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(medals.window.decorView).contains("Learner") })
    }
}
