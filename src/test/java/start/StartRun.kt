package start

import backend.Backend
import com.cylazo.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -B -o -q test -Dtest=StartRun`; its name keeps it out of the test run):
 * the backend stand-in, then the launcher from the manifest on a first start (the privacy dialog,
 * agreed, and the screen the app routes to), then a start of the signed-in learner on to the main
 * screen and each of its tabs. Each screen's visible texts are printed and its PNG written under
 * target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        Backend.start()
        val welcome = Start.openLauncher()
        Start.show(welcome)
        if (Start.waitFor { Start.dialog() != null }) {
            val privacy = Start.dialog()!!
            Start.show("PrivacyDialog", privacy)
            Start.click(privacy.window!!.decorView, R.id.privacyYes)
        }
        Start.next()?.let { Start.show(it) }

        Start.signIn("learner@example.com", "learn123")
        Start.show(Start.openLauncher())
        var screen = Start.next() ?: return
        Start.show(screen)
        while (screen.javaClass.simpleName != "MainActivity") {
            screen = Start.next() ?: return
            Start.show(screen)
        }
        val tabs = mapOf(
            "study" to R.id.studyLayout, "discover" to R.id.discoverLayout, "sparring" to R.id.sparringLayout,
            "talk" to R.id.talkLayout, "ranking" to R.id.rankingLayout, "me" to R.id.meLayout
        )
        for ((name, id) in tabs) {
            val tab = screen.findViewById<android.view.View>(id)
            if (!tab.isShown) continue
            tab.performClick()
            Start.waitFor(3) { false }
            Start.show("MainActivity-$name", screen.window.decorView)
        }
    }
}
