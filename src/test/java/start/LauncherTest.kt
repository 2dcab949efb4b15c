package start

import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun firstStartAsksForConsentThenASignedInStartReachesTheMainTabs() {
        Backend.start()
        val welcome = Start.openLauncher()
        assertEquals("WelcomeActivity", welcome.javaClass.simpleName)
        // With its default of 30 seconds, waitFor allows 90 seconds of wall time, since it triples
        // the seconds it is given.
        assertTrue(Start.waitFor { Start.dialog() != null })
        val privacy = Start.dialog()!!
        // the settings' privacy text for the app's language (stubs/backend/app/settings.json)
        assertTrue(Start.texts(privacy.window!!.decorView).any { it.contains("Privacy Policy") })
        Start.click(privacy.window!!.decorView, R.id.privacyYes)
        assertTrue(Start.prefs().getBoolean("agreePrivacyUser", false))
        // the first start goes on to the language choice
        assertEquals("SwitchLanguageActivity", Start.next()!!.javaClass.simpleName)

        // Posts straight to the backend's login and saves the answer as the app's user, so the
        // next launch starts signed in.
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        assertEquals(null, Start.dialog())
        val main = Start.next()!! as FragmentActivity
        assertEquals("MainActivity", main.javaClass.simpleName)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("study"))
        // each tab that the learner clicks is on screen, with its word
        val window = main.window.decorView
        for (id in intArrayOf(R.id.studyLayout, R.id.discoverLayout, R.id.rankingLayout, R.id.meLayout)) {
            val tab = main.findViewById<android.view.View>(id)
            // at[1] is the tab's top in window coordinates; adding its height gives its bottom
            // edge, which must not pass the window's height.
            val at = IntArray(2).also { tab.getLocationInWindow(it) }
            assertTrue(tab.width > 0 && tab.height > 0 && at[1] + tab.height <= window.height)
        }
        assertTrue(Start.texts(window).containsAll(listOf("Study", "Discover", "Ranking", "Me")))
        main.findViewById<android.view.View>(R.id.rankingLayout).performClick()
        assertTrue(Start.waitFor { main.supportFragmentManager.findFragmentByTag("ranking") != null })
    }
}
